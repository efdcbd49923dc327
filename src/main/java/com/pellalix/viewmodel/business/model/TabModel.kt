package com.pellalix.viewmodel.business.model

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * Supplies a tab's title and icon resources through the CustomTabEntity interface; values are fixed at
 * construction.
 */
class TabModel(
    private val title: String,
    private val selectedIcon: Int,
    private val unSelectedIcon: Int
) : CustomTabEntity {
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
