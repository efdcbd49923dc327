/*
 * A Timber debug tree that prints to logcat. Messages shorter than CHUNK_SIZE go out in one call;
 * longer ones are cut at each newline and then into slices of at most CHUNK_SIZE characters.
 * ASSERT always goes through Log.wtf instead of Log.println.
 */
package app.logging

import android.util.Log
import timber.log.Timber

class LogcatTree : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (message.length < CHUNK_SIZE) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, message)
            } else {
                Log.println(priority, tag, message)
            }
            return
        }
        // Split by line, then ensure each line can fit into Log's maximum length.
        var i = 0
        val length = message.length
        while (i < length) {
            var newline =
                message.indexOf('\n', i)
            // A last line with no newline runs to the end of the message.
            newline = if (newline != -1) newline else length
            do {
                // With CHUNK_SIZE at 3072, a 7000-character line prints as 3072, 3072 and 856
                // characters.
                val end =
                    Math.min(
                        newline,
                        i + CHUNK_SIZE
                    )
                val part = message.substring(i, end)
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, part)
                } else {
                    Log.println(priority, tag, part)
                }
                i = end
            } while (i < newline)
            // Steps past the newline, so it is never printed and the next line starts after it.
            i++
        }
    }

    companion object {
        private const val CHUNK_SIZE = 3072
    }
}
