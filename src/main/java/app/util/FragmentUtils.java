/*
 * Finds the deepest fragment the user currently sees by scanning a FragmentManager's list from
 * last to first and descending into each match's child manager. findTopFragment is the recursive
 * core. getTopFragment and findTopStackFragment start it with a null default. getActiveFragments
 * turns a null or empty list into an empty one, so the scan never sees null.
 */
package app.util;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Collections;
import java.util.List;

/**
 * 查找顶层Fragment
 */
public final class FragmentUtils {

    /**
     * Always throws, so the class is used only through its static methods.
     */
    public FragmentUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 查找顶层Fragment
     *
     * @param fragmentManager FragmentManager
     * @param defFragment     默认Fragment
     * @param checkInvisible  是否只查找参数中标记为入栈(args_is_add_stack)的Fragment
     * @return 找到返回顶层Fragment, 否则返回 defFragment
     */
    public static Fragment findTopFragment(@NonNull FragmentManager fragmentManager, Fragment defFragment, boolean checkInvisible) {
        List<Fragment> fragments = getActiveFragments(fragmentManager);
        // Scans from the end of the list, so the last qualifying entry wins over earlier ones that
        // also qualify.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null
                    && fragment.isResumed()
                    && fragment.isVisible()
                    && fragment.getUserVisibleHint()) {
                if (!checkInvisible) {
                    // The found fragment becomes the default for the deeper search, so it is
                    // returned when none of its children qualify. For example, in a manager
                    // holding A and a visible B with no visible children, the result is B.
                    return findTopFragment(fragment.getChildFragmentManager(), fragment, false);
                }
                Bundle args = fragment.getArguments();
                // With checkInvisible set, a visible fragment without a true args_is_add_stack
                // flag is passed over, and the scan continues to earlier entries.
                if (args != null && args.getBoolean("args_is_add_stack")) {
                    return findTopFragment(fragment.getChildFragmentManager(), fragment, true);
                }
            }
        }
        // This is the parent handed down by the caller, or null at the top level when nothing
        // qualifies.
        return defFragment;
    }

    /**
     * 查找顶层可见的Fragment
     */
    public static Fragment getTopFragment(@NonNull FragmentManager fragmentManager) {
        return findTopFragment(fragmentManager, null, false);
    }

    /**
     * 查找顶层 主动入栈的Fragment
     *
     * @param fragmentManager FragmentManager
     * @return 找到返回顶层Fragment, 否则返回 null
     */
    public static Fragment findTopStackFragment(@NonNull FragmentManager fragmentManager) {
        return findTopFragment(fragmentManager, null, true);
    }

    /**
     * 获取 FragmentManager 中的可用 fragment 列表
     *
     * @param fragmentManager FragmentManager
     * @return List<Fragment>
     */
    public static List<Fragment> getActiveFragments(@NonNull FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            return fragments;
        }
        return Collections.emptyList();
    }

}
