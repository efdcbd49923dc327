package app.settings.pages

import app.session.store.SessionStore

/**
 * 活动模式设置管理类
 */
object PageSettings {

    /**
     * Order matters: the stored style index selects an entry from this list.
     */
    val pageSizes: List<String> = listOf("24", "25", "22", "23", "21")

    /**
     * 二维码是否显示 (stored as a hide flag, so the value is inverted)
     */
    var showFooter: Boolean
        get() = !SessionStore.isActivityHideQrCode()
        set(visible) = SessionStore.setActivityHideQrCode(!visible)

    /**
     * 用户信息是否显示
     */
    var hideTitle: Boolean
        get() = !SessionStore.isActivityHideUserInfo()
        set(visible) = SessionStore.setActivityHideUserInfo(!visible)

    /**
     * 活动类型 (分享方式: 0 H5, 1 小程序)
     */
    var selectedIndex: Int
        get() = SessionStore.getActivityType()
        set(index) = SessionStore.setActivityType(index)

    /**
     * 页面尺寸索引; out-of-range indexes above the list end are stored as 0.
     */
    var pageSizeIndex: Int
        get() = SessionStore.getActivityStyle()
        set(index) = SessionStore.setActivityStyle(if (index > pageSizes.size - 1) 0 else index)

    /**
     * 获取当前选择的页面尺寸
     */
    val selectedPageSize: String
        get() = pageSizes[pageSizeIndex.let { if (it > pageSizes.size - 1) 0 else it }]
}
