/*
 * Extension that logs any string at error level with a default tag.
 */
package app.ubt.base

import android.util.Log

/** Logs this text as an error under the tag (force: also when not debugging; Log.e always shows). */
fun String.logE(tag: String = "ubt", force: Boolean = false) {
    Log.e(tag, this)
}
