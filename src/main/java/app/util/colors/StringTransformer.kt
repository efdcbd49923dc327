/*
 * The !! makes transform throw NullPointerException whenever md5Bytes returns null.
 */
package app.util.colors

import app.config.sign.md5Bytes
import app.config.sign.toHex

/**
 * One-way digest of a text (lower-case hex MD5): the request sign, and stored phone numbers.
 */
object StringTransformer {
    fun transform(text: String): String = toHex(md5Bytes(text)!!)
}
