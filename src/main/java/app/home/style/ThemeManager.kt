/*
 * Keeps the saved home theme in CacheStore under one key and builds the home style from it.
 * loadSavedTheme reads it back or gives an empty AppThemeBean, and saveTheme stores or clears it.
 * currentStyle hands the theme on only when showAppTheme() accepts it. The default style and the
 * shared delegate go along with it.
 */
package app.home.style

import app.platform.cache.CacheStore
import com.evdalin.common.theme.BaseThemeStyleDelegate
import com.pellalix.viewmodel.business.bean.AppThemeBean

/**
 * 首页换肤：保存的主题（CMS 换肤配置）与据此生成的样式。
 */
object ThemeManager {

    private const val KEY_APP_THEME = "KEY_APP_THEME"

    /**
     * One delegate shared by every style built here.
     */
    val themeDelegate = BaseThemeStyleDelegate()

    @JvmName("themeDelegateOf")
    fun getThemeDelegate() = themeDelegate

    /** 保存的主题；没有时为空主题（不显示） */
    fun loadSavedTheme(): AppThemeBean = CacheStore.get(KEY_APP_THEME) as? AppThemeBean ?: AppThemeBean()

    fun saveTheme(theme: AppThemeBean?) {
        // Null removes the key from memory and preferences, so the next load gives the empty
        // theme.
        if (theme == null) CacheStore.remove(KEY_APP_THEME) else CacheStore.put(KEY_APP_THEME, theme)
    }

    /** 主题在有效期内时用主题，否则各项回到默认样式 */
    val currentStyle: HomeThemeStyle?
        get() = HomeThemeStyle(loadSavedTheme().takeIf { it.showAppTheme() }, DefaultThemeStyle(), themeDelegate)

    /**
     * A new HomeThemeStyle is built on every read, so a theme saved since the last read takes
     * effect at once.
     */
    @JvmName("currentStyleOf")
    fun getCurrentStyle() = currentStyle
}
