/*
 * Reads the app's launcher icon from its ApplicationInfo through PackageManager, and its name from
 * AppInfo, both through the Application that AppContextHolder keeps.
 */
package app.core.base.util

import android.graphics.drawable.Drawable
import app.util.AppContextHolder
import app.util.colors.AppInfo

/** The app's own icon and name, shown where a share card names the app. */
object AppPlaceholder {
    fun defaultLogo(): Drawable {
        val app = AppContextHolder.getApplication()
        return app.applicationInfo.loadIcon(app.packageManager)
    }

    fun defaultName(): String = AppInfo.appName()
}
