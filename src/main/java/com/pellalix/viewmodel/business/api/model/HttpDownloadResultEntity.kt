/*
 * Holds a download response with its raw bytes; success depends only on the code being "00", not
 * on the success field.
 */
package com.pellalix.viewmodel.business.api.model

import androidx.annotation.Keep

/**
 * @note 服务器返回结果数据实体
 */
@Keep
data class HttpDownloadResultEntity(
    val code: String? = "",
    val msg: String? = "",
    val result: ByteArray = ByteArray(0),
    val success: Boolean? = false
) {
    fun errorMsg() = msg ?: ""
    /**
     * A null code gives false because equals is called on the literal.
     */
    val isSuccess get() = "00".equals(code)

    // The byte array is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HttpDownloadResultEntity

        if (code != other.code) return false
        if (msg != other.msg) return false
        if (!result.contentEquals(other.result)) return false
        if (success != other.success) return false

        return true
    }

    /**
     * Combines the fields with factor 31; null fields add 0, and the bytes use a content hash so
     * equal arrays match, as equals needs.
     */
    override fun hashCode(): Int {
        var hash = code?.hashCode() ?: 0
        hash = 31 * hash + (msg?.hashCode() ?: 0)
        hash = 31 * hash + result.contentHashCode()
        hash = 31 * hash + (success?.hashCode() ?: 0)
        return hash
    }
}
