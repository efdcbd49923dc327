/*
 * Pager adapter that only supplies tab titles: the page count is the title count, and each getItem
 * call returns a new empty Fragment.
 */
package com.evdalin.common.component

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TitleSimpleAdapter protected constructor(fm: FragmentManager): FragmentPagerAdapter(fm) {
    lateinit var titles: MutableList<String>

    override fun getItem(position: Int): Fragment = Fragment()
    override fun getCount(): Int = titles.size
    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

}
