/*
 * Sets dark status-bar text and icons for an Activity through ImmersionBar; nothing takes effect
 * until init() applies the chained settings.
 */
package app.base.ui

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/**
 * Status bar of a light page: dark icons and text on it.
 */
object StatusBarUtils {

    fun setStatusBarMode(activity: Activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init()
    }
}
