/*
 * String helpers for display: masking an 11-character phone, cutting text to a length with an
 * optional ellipsis, and reading a flag string.
 */
package app.effect

import android.text.TextUtils

fun String.maskPhone(): String{
    var maskedPhone = this

    if(maskedPhone.length == 11){
        // Keeps the first 3 and last 4 characters, e.g. "12345678901" becomes "123****8901".
        maskedPhone = maskedPhone.substring(0, 3) + "****" + maskedPhone.substring(7, maskedPhone.length)
    }

    return maskedPhone
}

fun String.truncate(
        length: Int = 0,
        at: TextUtils.TruncateAt? = TextUtils.TruncateAt.END
): String {
    var truncatedText = this
    if (length != 0 && this.length >= length) {
        truncatedText = this.substring(0, length)
        if (at == TextUtils.TruncateAt.END) {
            truncatedText += "..."
        }
    }
    return truncatedText
}

fun isTruthy(string: String?): Boolean {
    // The match is exact and case-sensitive, so "TRUE" or " 1" gives false.
    return string != null
        && string.isNotEmpty()
        && (string == "1"
        || string == "true")
}
