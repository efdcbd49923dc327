package app.clipboard

import java.security.MessageDigest

/**
 * 由资源地址得到本地文件名
 */
object FileNameHelper {

    /** 地址最后一段去掉参数和后缀，如 ".../b.png?x=1" 为 "b"；取不到时为 null */
    fun getFileName(url: String?): String? =
        url?.substringBefore("?")?.substringAfterLast('/')?.substringBeforeLast('.')?.takeIf { it.isNotEmpty() }

    /** 地址的 MD5（32 位小写十六进制），同一地址总得到同一文件名 */
    fun hashName(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
}
