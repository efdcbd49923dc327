package app.text

import android.util.Base64
import java.io.File
import java.net.URLConnection

/**
 * Base64 编码
 */
object Base64Util {

    /** 文件转为 data URI：data:<mime>;base64,<内容> */
    fun fileToDataUri(file: File): String {
        val mime = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        return "data:$mime;base64," + Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    }

    /** 字符串按 UTF-8 编码为 Base64（不换行） */
    fun encodeString(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
