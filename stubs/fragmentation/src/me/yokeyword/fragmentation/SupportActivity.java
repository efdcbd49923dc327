// Stand-in for Fragmentation's SupportActivity: only the members this app calls or overrides.
// Fragments live in one container; back goes to the top fragment first.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator fragmentAnimator;
    private int rootContainerId = android.R.id.content;

    /** The animations of fragment starts and pops in this activity; none by default. */
    public FragmentAnimator onCreateFragmentAnimator() {
        // This stub's default animator has no animations, unlike Fragmentation, whose default is
        // DefaultVerticalAnimator.
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) fragmentAnimator = onCreateFragmentAnimator();
        return fragmentAnimator;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        rootContainerId = containerId;
        Transactions.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        Transactions.start(getSupportFragmentManager(), rootContainerId, toFragment, launchMode);
    }

    /** Starts the fragment in place of the top one. */
    public void startWithPop(ISupportFragment toFragment) {
        Transactions.pop(getSupportFragmentManager());
        start(toFragment);
    }

    public void pop() {
        Transactions.pop(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return Transactions.find(getSupportFragmentManager(), fragmentClass);
    }

    /** Back goes to the top fragment (its children first); if none handles it, to onBackPressedSupport. */
    @Override
    public void onBackPressed() {
        if (!Transactions.dispatchBack(getSupportFragmentManager())) onBackPressedSupport();
    }

    /** Pops the top fragment, or finishes the activity at the root. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }
}
