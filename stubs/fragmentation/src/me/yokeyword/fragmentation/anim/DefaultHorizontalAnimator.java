// Stand-in for Fragmentation's DefaultHorizontalAnimator: started fragments slide in from the right,
// popped ones slide out to the right.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    private static final long DURATION = 300;

    @Override
    public Animation onCreateAnimation(boolean open, boolean enter) {
        float from, to;
        if (open) {
            from = enter ? 1f : 0f;
            to = enter ? 0f : -0.3f;
        } else {
            from = enter ? -0.3f : 0f;
            to = enter ? 0f : 1f;
        }
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, from,
                Animation.RELATIVE_TO_PARENT, to, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        a.setDuration(DURATION);
        return a;
    }
}
