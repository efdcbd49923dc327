/*
 * Wraps a byte-body result as either Success, holding the bytes, or Failure, holding the
 * Throwable; both carry a status code.
 */
package net.rentarex.response

sealed class ResponseBytes {
    abstract val statusCode: Int
    abstract val value: ByteArray

    class Success(override val statusCode: Int, override val value: ByteArray) : ResponseBytes() {
        override fun toString(): String {
            return "[Success: statusCode = $statusCode , value = $value]"
        }
    }

    class Failure(override val statusCode: Int, val error: Throwable) : ResponseBytes() {
        /**
         * Reading value on a Failure rethrows the stored error, so check the subtype before
         * touching value.
         */
        override val value: ByteArray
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
