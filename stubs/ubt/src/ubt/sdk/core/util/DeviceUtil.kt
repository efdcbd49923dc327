// Stand-in for the private UBT SDK's device helper (ubt.sdk.core.util.DeviceUtil): reads the
// device, screen, manifest meta-data and version name from Android.
package ubt.sdk.core.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object DeviceUtil {
    fun getScreenSize(context: Context): IntArray =
        context.resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }

    fun getDeviceBrand(): String = Build.BRAND ?: ""

    fun getSystemModel(): String = Build.MODEL ?: ""

    fun getMetaValue(context: Context, key: String): String? = runCatching {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString()
    }.getOrNull()

    fun getAppVersionName(context: Context): String? = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrNull()
}
