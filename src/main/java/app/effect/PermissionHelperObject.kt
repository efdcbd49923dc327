/*
 * Gives Java-friendly object calls for the Fragment permission extensions. Each method passes the
 * fragment and onGranted straight on, so those extensions decide how the request runs and when
 * onGranted is called.
 */
package app.effect

import androidx.fragment.app.Fragment

/**
 * PermissionHelper.x(fragment) { } form of the permission requests in PermissionHelper.kt.
 */
object PermissionHelper {

    fun requestCamera(fragment: Fragment, onGranted: () -> Unit) = fragment.requestCameraPermission(onGranted)

    /** 存储权限 */
    fun requestPermission(fragment: Fragment, onGranted: () -> Unit) = fragment.requestStorageGranted(onGranted)

    /**
     * Same storage request as requestPermission; runWithPermission below is the same call again.
     */
    fun withPermission(fragment: Fragment, onGranted: () -> Unit) = fragment.requestStorageGranted(onGranted)

    fun runWithPermission(fragment: Fragment, onGranted: () -> Unit) = fragment.requestStorageGranted(onGranted)
}
