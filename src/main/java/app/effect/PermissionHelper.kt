/*
 * Requests storage or camera runtime permissions through AndPermission and passes the outcome to
 * caller callbacks. The Fragment entry points for storage forward to the FragmentActivity
 * versions. On denial, each path shows showPermissionDialog, which offers to open this app's
 * system settings page.
 */
package app.effect

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.yanzhenjie.permission.AndPermission

/**
 * 权限申请工具库
 *
 * 封装权限申请库，提供存储权限和相机权限申请方法。
 * 支持 Fragment/Activity 两种调用方式。
 */
fun Fragment.requestStoragePermission(
    onGrantedListener: () -> Unit, onDeniedListener: () -> Unit
) {
    // 获取Fragment关联的Activity
    val activity = requireActivity()

    // 直接调用Activity版本的权限申请方法
    activity.requestExternalPermission(onGrantedListener, onDeniedListener)
}

/**
 * Takes only a granted callback. A denial still shows the storage dialog.
 */
fun Fragment.requestStorageGranted(onGrantedListener: () -> Unit) {
    // 获取Fragment关联的Activity
    val activity = this.requireActivity()

    // 直接调用Activity版本的权限申请方法
    activity.requestExternalPermission(onGrantedListener)
}

/**
 * 请求存储权限的Activity版本方法
 */
fun FragmentActivity.requestExternalPermission(
    onGrantedListener: () -> Unit, onDeniedListener: () -> Unit
) {
    // On denial the caller's onDeniedListener runs first, and then the settings dialog is shown.
    AndPermission.with(this).runtime().permission(
        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
    ).onGranted { onStoragePermissionGranted(onGrantedListener, it) }
        .onDenied { onDeniedListener.invoke(); onStoragePermissionDenied(this, it) }.start()
}

// 存储权限被允许
private fun onStoragePermissionGranted(
    onGrantedListener: () -> Unit, permissions: List<String>?
) {
    onGrantedListener.invoke()
}

// 存储权限被拒绝
private fun onStoragePermissionDenied(activity: FragmentActivity, permissions: List<String>?) {
    onStorageDenied(activity, permissions)
}

/**
 * 请求相机权限
 *
 * @param onGrantedListener 权限被允许后的回调
 */
fun Fragment.requestCameraPermission(onGrantedListener: () -> Unit) {
    // Unlike the storage variants, this request is built on the Fragment itself. The denial dialog
    // uses the Fragment's context, and requireContext throws if the Fragment is no longer
    // attached.
    AndPermission.with(this).runtime().permission(
        "android.permission.CAMERA"
    ).onGranted { onCameraGranted(onGrantedListener, it) }.onDenied { onCameraDenied(this, it) }.start()
}

// 相机权限被允许
private fun onCameraGranted(onGrantedListener: () -> Unit, permissions: List<String>?) {
    onGrantedListener.invoke()
}

// 相机权限被拒绝
private fun onCameraDenied(fragment: Fragment, permissions: List<String>?) {
    showPermissionDialog(fragment.requireContext(), "相机")
}

/**
 * 存储权限拒绝回调
 */
private fun onStorageDenied(activity: FragmentActivity, permissions: List<String>?) {
    showPermissionDialog(activity, "存储")
}

/**
 * 请求存储权限并获得授权
 *
 * @param onGrantedListener 权限被允许后的回调
 */
fun FragmentActivity.requestExternalPermission(onGrantedListener: () -> Unit) {
    // Requests the same two permissions as the two-callback version, but a denial gives the caller
    // no callback, only the dialog.
    AndPermission.with(this).runtime().permission(
        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
    ).onGranted { onStorageGranted(onGrantedListener, it) }.onDenied { onStorageDenied(this, it) }.start()
}

private fun onStorageGranted(
    onGrantedListener: () -> Unit, permissions: List<String>?
) {
    onGrantedListener.invoke()
}

fun showPermissionDialog(
    context: Context, permissionName: String
) {
    // A blank name adds nothing, so the title is just the fixed prompt.
    val hint = if (permissionName.isBlank()) "" else "$permissionName ".trimIndent()
    // Cancel only dismisses the dialog, while confirm opens the settings page.
    AlertDialog.Builder(context).setTitle("请允许运行必要的权限$hint")
        .setNegativeButton("取消", null)
        .setPositiveButton("确定") { dialog, which ->
            openAppSettings(context, dialog, which)
        }.show()
}

private fun openAppSettings(context: Context, dialog: DialogInterface?, which: Int) {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // The package URI built from this app's own package name opens the settings screen on this
    // app's details page.
    val uri = Uri.fromParts("package", context.packageName, null)
    intent.data = uri
    context.startActivity(intent)
}
