// Stand-in for the private UBT SDK's core (ubt.sdk.core), which can't be had: the user-info
// interface an Application may implement and the SDK's log call, written from this app's calls.
package ubt.sdk.core

import android.util.Log

/** What the tracker reads about the signed-in user from the Application. */
interface UbtUserInfoInterface {
    fun getUserId(): String
    fun getSource(): String
    fun getShopId(): String
    fun getUserType(): String
    fun getInviteCode(): String
    fun getAid(): String
}

/** Logs a tracker message (debug level; force = warning level, always shown). */
fun ubtLog(msg: String, force: Boolean = false) {
    if (force) Log.w("ubt", msg) else Log.d("ubt", msg)
}
