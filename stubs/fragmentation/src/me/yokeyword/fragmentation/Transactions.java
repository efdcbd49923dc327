// Stand-in for Fragmentation's transaction handling: start, pop and find fragments in one
// FragmentManager. Each fragment is added under its class name as tag and back stack name.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

final class Transactions {
    private Transactions() {
    }

    /** Runs what is queued, so the stack is current; skipped while the manager is mid-transaction. */
    static void execPending(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException ignored) {
        }
    }

    /** The top fragment: the last added, shown one. */
    static Fragment top(FragmentManager fm) {
        execPending(fm);
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && !f.isHidden() && !f.isRemoving()) return f;
        }
        return null;
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment root) {
        Fragment f = (Fragment) root;
        String tag = f.getClass().getName();
        fm.beginTransaction().add(containerId, f, tag).addToBackStack(tag).commitAllowingStateLoss();
        execPending(fm);
    }

    static void start(FragmentManager fm, int containerId, ISupportFragment toFragment, int launchMode) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        Fragment from = top(fm);
        if (launchMode == ISupportFragment.SINGLETOP && from != null && from.getClass() == to.getClass()) {
            newBundle(from, to);
            return;
        }
        if (launchMode == ISupportFragment.SINGLETASK) {
            Fragment existing = fm.findFragmentByTag(tag);
            if (existing instanceof ISupportFragment && existing != to) {
                if (existing != from) fm.popBackStackImmediate(tag, 0);
                newBundle(existing, to);
                return;
            }
        }
        FragmentTransaction ft = fm.beginTransaction();
        if (from != null) {
            containerId = from.getId();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.hide(from);
        }
        ft.add(containerId, to, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    static void pop(FragmentManager fm) {
        execPending(fm);
        if (fm.getBackStackEntryCount() > 0) fm.popBackStack();
    }

    static void popTo(FragmentManager fm, Class<?> cls, boolean includeTarget) {
        execPending(fm);
        if (fm.findFragmentByTag(cls.getName()) == null) return;
        fm.popBackStack(cls.getName(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    @SuppressWarnings("unchecked")
    static <T> T find(FragmentManager fm, Class<T> cls) {
        execPending(fm);
        Fragment f = fm.findFragmentByTag(cls.getName());
        return cls.isInstance(f) ? (T) f : null;
    }

    private static void newBundle(Fragment existing, Fragment to) {
        ((ISupportFragment) existing).onNewBundle(to.getArguments());
    }

    /**
     * Offers the back press to the top fragment of the manager, its children first.
     * Returns true when one of them handled it.
     */
    static boolean dispatchBack(FragmentManager fm) {
        Fragment top = top(fm);
        if (top == null) return false;
        if (dispatchBack(top.getChildFragmentManager())) return true;
        return ((ISupportFragment) top).onBackPressedSupport();
    }
}
