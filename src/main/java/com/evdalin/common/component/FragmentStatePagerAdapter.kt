/*
 * Pager adapter over parallel fragment and title lists, in which only the page on screen reaches
 * the resumed state.
 */
package com.evdalin.common.component

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentStatePagerAdapter(fragmentList:List<Fragment>,titleList:List<String>,fm: FragmentManager): androidx.fragment.app.FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragments = fragmentList
    val titles = titleList
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * Titles are read by the fragment index, so the title list must be at least as long as the
     * fragment list.
     */
    public override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

}
