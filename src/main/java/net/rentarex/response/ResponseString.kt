/*
 * Same Success/Failure shape as the byte response, but for text bodies.
 */
package net.rentarex.response

sealed class ResponseString {
    abstract val statusCode: Int
    abstract val value: String

    /**
     * On a Failure this throws the stored error, since it simply reads value.
     */
    fun get(): String = value

    class Success(override val statusCode: Int, override val value: String) : ResponseString() {
        override fun toString(): String {
            return "[Success: statusCode = $statusCode , value = $value]"
        }
    }

    class Failure(override val statusCode: Int, val error: Throwable) : ResponseString() {
        /**
         * A failure has no string to give, so the getter rethrows error rather than returning a
         * default.
         */
        override val value: String
            get() {
                throwError()
            }

        override fun toString(): String {
            return "[Failure: $error]"
        }

        private fun throwError(): Nothing {
            throw error
        }
    }
}
