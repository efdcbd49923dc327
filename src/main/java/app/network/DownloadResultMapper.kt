/*
 * Maps a ResponseBytes download result to HttpDownloadResultEntity. Success carries the bytes with
 * code "00". Failure carries an empty array, code "-100000", and a message chosen from the
 * exception type.
 */
package app.network

import net.rentarex.response.ResponseBytes
import com.pellalix.viewmodel.business.api.model.HttpDownloadResultEntity
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun ResponseBytes.toEntity(): HttpDownloadResultEntity {
    return when (this) {
        is ResponseBytes.Success -> HttpDownloadResultEntity(
            code = "00",
            msg = "下载成功",
            result = value,
            success = true
        )

        is ResponseBytes.Failure -> {
            // ConnectException and unmatched errors share one text. In the message below,
            // statusCode is prefixed with no separator.
            val message = when (error) {
                is ConnectException -> "请求失败"
                is UnknownHostException -> "请检查网络连接"
                is SocketTimeoutException, is SocketException -> "服务器响应超时"
                else -> "请求失败"
            }
            HttpDownloadResultEntity(
                code = "-100000",
                msg = "$statusCode$message",
                result = byteArrayOf(),
                success = false
            )
        }
    }
}
