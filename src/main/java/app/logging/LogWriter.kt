/*
 * A static log sink reached through the Sink companion; the init block throws, so the class itself
 * can't be instantiated.
 */
package app.logging

class LogWriter {
    init {
        throw AssertionError("No instances.")
    }

    companion object Sink {
        fun writeLog(priority: Int, tag: String?, message: String?) {
        }

        fun writeError(throwable: Throwable?) {
        }

        fun writeWarning(throwable: Throwable?) {
        }
    }
}
