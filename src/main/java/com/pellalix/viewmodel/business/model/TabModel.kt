package com.pellalix.viewmodel.business.model

import g.j.a.a.a

/**
 * Supplies a tab's title and icon resources through the a interface; values are fixed at
 * construction.
 */
class TabModel(
    private val title: String,
    private val selectedIcon: Int,
    private val unSelectedIcon: Int
) : a {
    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }
}
