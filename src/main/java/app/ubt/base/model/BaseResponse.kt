/*
 * Models of the tracker server's replies. Every field defaults to null, and any code other than
 * "00", null included, means failure.
 */
package app.ubt.base.model

/** The tracker server's answer: code "00" is success, data the payload. */
class BaseResponse<T>(val code: String? = null, val msg: String? = null, val data: T? = null) {
    val isSuccess get() = code == "00"
}

/** The session the tracker server opens for a client event. */
class ClientSession(val sessionId: String? = null)
