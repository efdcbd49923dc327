/*
 * Signs a parameter map: the keys are sorted and joined as key=value pairs, the secret key is
 * placed on both sides, the result is hashed with MD5, and the lowercase hex digest is stored
 * under the sign key. signMap writes into a new map, so the caller's map is not changed.
 */
package app.config.sign

import java.io.IOException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.MessageDigest

fun signParams(params: Map<String, Any?>, secretKey: String): Map<String, Any?> {
    return signMap(params, secretKey)
}

fun signMap(params: Map<String, Any?>, secretKey: String): Map<String, Any?> {
    val sign = buildSignString(params, null, secretKey)
    val newParams = params.toMutableMap()
    newParams["sign"] = sign
    return newParams
}

@Throws(IOException::class)
fun buildSignString(params: Map<String, Any?>, pfields: List<String>?, secretKeyStr: String): String {
    try {
        val sb = StringBuilder()

        val keys = ArrayList<String>(params.size)
        keys.addAll(params.keys)

        // Fields named in pfields are left out of the signed string; signMap passes null, so it
        // signs every key.
        if (pfields != null && !pfields.isEmpty()) {
            for (pfield in pfields) {
                keys.remove(pfield)
            }
        }

        keys.sort()
        for (field in keys) {
            sb.append("&")
            sb.append(field)
            // A null value becomes the text null here, because it is joined into the string.
            sb.append("=" + params[field])
        }
        // Drops the leading ampersand, so {b=2, a=1} gives a=1&b=2.
        val str = if (sb.isEmpty()) "" else sb.toString().substring(1)
        val md5Bytes = md5Bytes(secretKeyStr + str + secretKeyStr)
        return toHex(md5Bytes!!)
    } catch (e: IOException) {
        throw IOException(e)
    }
}

@Throws(IOException::class)
fun md5Bytes(input: String?): ByteArray? = try {
    val instance = MessageDigest.getInstance("MD5")
    val bytes = (input as String).toByteArray(Charset.forName("UTF-8"))
    instance.digest(bytes)
} catch (e: GeneralSecurityException) {
    null
}

fun toHex(bytes: ByteArray): String {
    val sb = StringBuilder()
    val length = bytes.size
    if (length > 0) {
        var i = 0
        do {
            val t = bytes[i++].toInt() and 0xFF
            val hexString = Integer.toHexString(t)
            // Pads to two digits, so byte 0x0A becomes 0a and every byte gives exactly two
            // characters.
            if (hexString.length == 1) sb.append("0")
            sb.append(hexString)
        } while (i < length)
    }
    return sb.toString()
}
