// Stand-in for Fragmentation's FragmentAnimator: the animations of a fragment start and pop.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;

/** No animation; subclasses supply them. */
public class FragmentAnimator {
    /**
     * @param open  true when a fragment is started, false when one is popped
     * @param enter true for the fragment coming in, false for the one going out
     */
    public Animation onCreateAnimation(boolean open, boolean enter) {
        return null;
    }
}
