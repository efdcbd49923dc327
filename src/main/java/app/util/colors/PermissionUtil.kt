/*
 * request checks every permission first and calls back at once when all are granted. Otherwise it
 * adds a RequestFragment with no view to the hosting FragmentActivity. That fragment asks the
 * system in onCreate, calls back only if every permission is granted, and then removes itself. A
 * denial never calls back, and a context that leads to no FragmentActivity drops the request.
 * openPermissionSettings sends the user to the system page where permissions can be granted by
 * hand.
 */
package app.util.colors

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 运行时权限：已授予时直接回调，否则向用户申请，全部授予后回调。
 */
object PermissionUtil {

    fun hasPermission(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun request(context: Context, permissions: Array<String>, callback: () -> Unit) {
        // An empty array counts as granted, because all is true on no elements, so the callback
        // runs at once.
        if (hasPermission(context, *permissions)) {
            callback.invoke()
            return
        }
        // Unwraps ContextWrapper layers, e.g. a themed wrapper around an activity, until a
        // FragmentActivity is found. An Application context ends in null, and nothing is
        // requested.
        val activity = context.findActivity() ?: return
        val fragment = RequestFragment().also { it.permissions = permissions; it.callback = callback }
        // commitAllowingStateLoss lets the fragment be added after the activity has saved its
        // state instead of throwing.
        activity.supportFragmentManager.beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss()
    }

    fun requestPermissions(context: Context, permissions: Array<String>, callback: () -> Unit) =
        request(context, permissions, callback)

    /** 打开本应用的系统设置详情页 */
    fun openPermissionSettings(fragment: Fragment) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
        fragment.startActivity(intent)
    }

    private fun Context.findActivity(): FragmentActivity? = when (this) {
        is FragmentActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

    /** 无界面的 Fragment，发起申请并接收结果后移除自身 */
    class RequestFragment : Fragment() {
        /**
         * These are set on the instance right after it is built, not through fragment arguments.
         */
        var permissions: Array<String> = emptyArray()
        var callback: (() -> Unit)? = null

        @Suppress("DEPRECATION")
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // retainInstance keeps this same instance, with its permissions and callback, when the
            // activity is recreated for a configuration change, so the result still reaches the
            // callback.
            retainInstance = true
            // Each fragment makes exactly one request, so the fixed request code 1 is not checked
            // in the result handler.
            @Suppress("DEPRECATION")
            requestPermissions(permissions, 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // Empty results, which come when the request is interrupted, count as not granted.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                callback?.invoke()
            }
            // The fragment removes itself whether or not access was granted, so every request adds
            // one fragment and removes it again.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
