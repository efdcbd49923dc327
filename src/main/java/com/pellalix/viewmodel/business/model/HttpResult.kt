/*
 * Carries a request's code, message, optional result and optional error. Success means the code is
 * exactly "00". Network unavailability means the error is an UnlessNetWorkException.
 */
package com.pellalix.viewmodel.business.model

import com.pellalix.viewmodel.net.http.UnlessNetWorkException

/**
 * Description 请求结果，携带业务基类
 */
data class HttpResult<T>(
    val code: String,
    val msg: String,
    val result: T? = null,
    val error: Throwable? = null
) {
    companion object {
        /**
         * HTTP请求错误码
         */
        const val HTTP_ERROR = "100000"
        /**
         * JSON请求错误码
         */
        const val JSON_ERROR = "200000"
    }

    /**
     * 业务成功
     */
    fun isSuccess() = (code == "00")

    val isSuccess: Boolean
        /**
         * The renamed JVM getter avoids a signature clash with the isSuccess() function.
         */
        @JvmName("isSuccessValue") get() = isSuccess()

    /**
     * 网络不可用
     */
    fun isNetworkUnavailable() = (error is UnlessNetWorkException)

    val isNetworkUnavailable: Boolean
        /**
         * Renamed for the same clash, here with isNetworkUnavailable().
         */
        @JvmName("isNetworkUnavailableValue") get() = isNetworkUnavailable()
}
