// Stand-in for Fragmentation's SupportFragment: only the members this app calls or overrides.
// Starts and pops fragments, hands results back, routes back presses and tells when it is visible.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class SupportFragment extends Fragment implements ISupportFragment {
    private boolean supportVisible;
    private boolean lazyInitDone;
    private boolean enterAnimating;
    private boolean enterEnded;
    private Bundle savedState;

    private SupportFragment resultTarget;
    private int resultRequestCode;
    private int resultCode = RESULT_CANCELED;
    private Bundle resultData;

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        Transactions.start(getParentFragmentManager(), getId(), toFragment, launchMode);
    }

    /** Starts the fragment; when it is popped, its result comes back to onFragmentResult. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.resultTarget = this;
        to.resultRequestCode = requestCode;
        start(toFragment);
    }

    public void startWithPop(ISupportFragment toFragment) {
        int containerId = getId();
        pop();
        Transactions.start(getParentFragmentManager(), containerId, toFragment, STANDARD);
    }

    public void pop() {
        Transactions.pop(getParentFragmentManager());
    }

    /** Pops every fragment above the one of that class, and that one too when includeTarget. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTarget) {
        Transactions.popTo(getParentFragmentManager(), targetFragmentClass, includeTarget);
    }

    /** The result handed to the fragment that started this one for a result, once this one is popped. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return Transactions.find(getParentFragmentManager(), fragmentClass);
    }

    @Override
    public void onNewBundle(Bundle args) {
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    /** Called the first time the fragment becomes visible. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** Called once the enter animation has ended (at once when there is none). */
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the transaction, by when onCreateAnimation has told whether an animation runs.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!enterAnimating) enterAnimationEnd();
        });
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // A host activity that is not a SupportActivity just gets no animation in this stub,
        // unlike Fragmentation, which throws when such a fragment is attached to an activity that
        // does not implement ISupportActivity.
        if (!(getActivity() instanceof SupportActivity)) return null;
        boolean open = transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
        if (!open && transit != FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) return null;
        Animation animation = ((SupportActivity) getActivity()).getFragmentAnimator().onCreateAnimation(open, enter);
        if (animation != null && enter && !enterEnded) {
            enterAnimating = true;
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    new Handler(Looper.getMainLooper()).post(SupportFragment.this::enterAnimationEnd);
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
        }
        return animation;
    }

    private void enterAnimationEnd() {
        if (enterEnded || getView() == null) return;
        enterEnded = true;
        onEnterAnimationEnd(savedState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!supportVisible && shouldBeVisible()) dispatchVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (supportVisible) dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed() && supportVisible == hidden && (hidden || shouldBeVisible())) dispatchVisible(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && supportVisible != isVisibleToUser && (!isVisibleToUser || shouldBeVisible())) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resultTarget != null && isRemoving()) {
            SupportFragment target = resultTarget;
            resultTarget = null;
            target.onFragmentResult(resultRequestCode, resultCode, resultData);
        }
    }

    private boolean shouldBeVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = !(parent instanceof SupportFragment) || ((SupportFragment) parent).supportVisible;
        return parentVisible && !isHidden() && getUserVisibleHint();
    }

    private void dispatchVisible(boolean visible) {
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) return;
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && child.isResumed()) {
                SupportFragment c = (SupportFragment) child;
                if (c.supportVisible != visible && (!visible || c.shouldBeVisible())) c.dispatchVisible(visible);
            }
        }
    }
}
