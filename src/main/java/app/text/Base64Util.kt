/*
 * Encodes with android.util.Base64 and NO_WRAP, so the output is one line with no inserted
 * newlines.
 */
package app.text

import android.util.Base64
import android.webkit.MimeTypeMap
import java.io.File

object Base64Util {

    /** The file as a data URI, e.g. "data:image/png;base64,iVBOR...". */
    fun fileToDataUri(file: File): String {
        // The extension is lower-cased before the lookup, so PNG finds image/png. An unknown or
        // missing extension falls back to application/octet-stream.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: "application/octet-stream"
        return "data:$mime;base64," + Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    }

    fun encodeString(text: String): String = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
