/*
 * Reads the app's display name and version name from the application that AppContextHolder holds.
 */
package app.util.colors

import app.effect.getVersionName
import app.util.AppContextHolder

/**
 * 应用名称与版本
 */
object AppInfo {

    fun appName(): String {
        val app = AppContextHolder.getApplication()
        // When AppContextHolder gives no name, the label from the application info in the package
        // manager is used.
        return AppContextHolder.getAppName(app) ?: app.applicationInfo.loadLabel(app.packageManager).toString()
    }

    fun getAppName(): String = appName()

    fun getVersionName(): String = AppContextHolder.getApplication().getVersionName()

    fun getAppVersion(): String = getVersionName()
}
