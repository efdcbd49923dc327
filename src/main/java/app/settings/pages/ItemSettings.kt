/*
 * Exposes the single-item share settings as properties over SessionStore. Each getter reads
 * SessionStore and each setter writes it at once, and no copy is kept here. sortHidden and
 * countHidden return the negation of their stored hide flag, and their setters store the negation
 * of the value given. The layout index is kept within layoutOptions.
 */
package app.settings.pages

import app.session.store.SessionStore

/**
 * 单品模式配置管理类
 */
object ItemSettings {

    val countOptions: List<String> = listOf("91", "93", "92")

    val sortOptions: List<String> = listOf("103", "102", "101")

    /**
     * Order matters: layoutIndex picks an entry from this list, so reordering changes what saved
     * indexes mean.
     */
    val layoutOptions: List<String> = listOf("11", "13", "12", "14", "15")

    /**
     * 获取当前选择的布局索引; out-of-range indexes above the list end are stored as 0.
     */
    var layoutIndex: Int
        get() = SessionStore.getSingleItemTheme()
        set(index) = SessionStore.setSingleItemTheme(if (index > layoutOptions.size - 1) 0 else index)

    /**
     * The index is clamped again on read, since the stored value may exceed the list. With five
     * options a stored 7 is above 4, so index 0 and "11" are used.
     */
    val selectedLayout: String
        get() = layoutOptions[layoutIndex.let { if (it > layoutOptions.size - 1) 0 else it }]

    /**
     * 二维码是否显示 (stored as a hide flag)
     */
    var sortHidden: Boolean
        get() = !SessionStore.isSingleItemHideQrCode()
        set(visible) = SessionStore.setSingleItemHideQrCode(!visible)

    /**
     * 用户信息是否显示
     */
    var countHidden: Boolean
        get() = !SessionStore.isSingleItemHideUserInfo()
        set(visible) = SessionStore.setSingleItemHideUserInfo(!visible)

    /**
     * 分享方式 (0 H5, 1 小程序)
     */
    var selectedCount: Int
        get() = SessionStore.getShareType()
        set(count) = SessionStore.setShareType(count)
}
