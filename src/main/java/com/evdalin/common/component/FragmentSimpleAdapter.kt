/*
 * Feeds a pager one fragment per page from a list that must be assigned before the pager first
 * asks for its count or an item.
 */
package com.evdalin.common.component

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentSimpleAdapter protected constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    lateinit var fragments: MutableList<Fragment>

    override fun getItem(position: Int): Fragment = fragments[position]
    override fun getCount(): Int = fragments.size
}
