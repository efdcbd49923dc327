/*
 * Reports the type name of the active network through ConnectivityManager.
 */
package app.sdk.util.colors

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /**
     * Type name of the connected network ("WIFI", "MOBILE", ...), or "NONE" without one.
     */
    fun getNetworkType(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        // A network that exists but is not connected also gives "NONE"; a null type name gives an
        // empty string.
        return if (info?.isConnected == true) info.typeName.orEmpty() else "NONE"
    }
}
