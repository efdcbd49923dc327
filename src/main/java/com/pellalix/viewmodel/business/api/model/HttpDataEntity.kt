/*
 * Wraps a server response with a generic data payload.
 */
package com.pellalix.viewmodel.business.api.model

import androidx.annotation.Keep

/**
 * @note 服务器返回的源数据实体
 */
@Keep
data class HttpDataEntity<T>(
    val code: String? = "",
    val msg: String? = "",
    val data: T? = null,
    val success: Boolean? = false
){
    fun errorMsg() = msg ?: ""
    /**
     * Success comes from the boolean flag, not the code; a null flag counts as false.
     */
    val isSuccess get() = success ?: false
}
