/*
 * Pager adapter over a fragment list with matching titles; FragmentPagerAdapter keeps each visited
 * fragment in the manager instead of discarding its state.
 */
package com.evdalin.common.component

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PageFragmentAdapter(fragmentList:List<Fragment>,titleList:List<String>,fm:FragmentManager): FragmentPagerAdapter(fm) {
    val fragments = fragmentList
    val titles = titleList

    override fun getItem(position: Int): Fragment = fragments[position]
    override fun getCount(): Int = fragments.size

    /**
     * Needs a title for every fragment index.
     */
    override fun getPageTitle(position: Int): CharSequence? {
       return titles[position]
    }
}
