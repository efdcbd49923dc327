/*
 * Generic response holder that, like the download result, judges success by the code "00".
 */
package com.pellalix.viewmodel.business.api.model

import androidx.annotation.Keep

/**
 * @note 服务器返回结果数据实体
 */
@Keep
data class HttpResultEntity<T>(
    val code: String? = "",
    val msg: String? = "",
    val result: T? = null,
    val success: Boolean? = false
) {
    fun errorMsg() = msg ?: ""
    val isSuccess get() = "00".equals(code)

    /**
     * These JVM names keep the functions from clashing with the property getters isSuccess and
     * getResult.
     */
    @JvmName("isSuccessCall")
    fun isSuccess() = isSuccess

    @JvmName("getResultCall")
    fun getResult() = result
}
