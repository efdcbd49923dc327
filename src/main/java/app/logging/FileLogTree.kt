/*
 * A Timber tree that passes every message except verbose and debug ones to LogWriter, and passes
 * the throwable too, but only for WARN and ERROR.
 */
package app.logging

import android.util.Log
import timber.log.Timber

class FileLogTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) return

        LogWriter.writeLog(priority, tag, message)
        if (throwable != null) {
            when (priority) {
                Log.WARN -> LogWriter.writeWarning(throwable)
                Log.ERROR -> LogWriter.writeError(throwable)
            }
        }
    }
}
