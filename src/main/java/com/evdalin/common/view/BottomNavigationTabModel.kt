package com.evdalin.common.view

/**
 * One tab of BottomNavigation: its text, icons (anything loadAny takes), colours and badge.
 */
interface BottomNavigationTabModel {

    fun tabText(): String

    fun tabSelectIcon(): Any?

    fun tabUnSelectTabIcon(): Any?

    fun tabSelectTextColor(): Int

    fun tabUnSelectTextColor(): Int

    fun tabShowBadge(): Boolean

    fun tabBadgeText(): String
}
