/*
 * Reports whether a fixed package is installed by asking PackageManager for it; a
 * NameNotFoundException means not installed.
 */
package app.clipboard

import android.content.Context
import android.content.pm.PackageManager

/**
 * 是否装有微信
 */
object WeChatInstallChecker {

    fun isInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo("com.tencent.mm", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
