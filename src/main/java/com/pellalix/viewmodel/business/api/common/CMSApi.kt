/*
 * Fetches the common skin setting with a GET request and returns an HttpResultEntity<AppThemeBean>
 * instead of throwing. A successful body is parsed by Gson against a generic type built at
 * runtime. Parse exceptions and transport failures are both turned into a failed entity with code
 * "-100000", null data and false as the last argument.
 */
package com.pellalix.viewmodel.business.api.common

import com.google.gson.Gson
import com.pellalix.viewmodel.business.api.model.HttpResultEntity
import com.pellalix.viewmodel.business.bean.AppThemeBean
import com.pellalix.viewmodel.net.reflect.TypeBuilder
import net.rentarex.NetRequestFacade
import net.rentarex.response.ResponseString
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object CMSApi {

    suspend fun requestCommonSkinSetting(): HttpResultEntity<AppThemeBean> {
        return when (val result = NetRequestFacade.get(url = "/cms/front/skin/v100")) {
            is ResponseString.Success -> {
                try {
                    // The type is built at runtime because HttpResultEntity::class.java alone
                    // would erase AppThemeBean, and Gson would not know what type the data field
                    // holds.
                    val type = TypeBuilder
                        .newInstance(HttpResultEntity::class.java)
                        .addTypeParam(AppThemeBean::class.java)
                        .build()

                    Gson().fromJson(result.value, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> {
                val msg = when (result.error) {
                    is ConnectException -> "请求失败"
                    is UnknownHostException -> "请检查网络连接"
                    is SocketTimeoutException -> "服务器响应超时"
                    is SocketException -> "服务器响应超时"
                    else -> "请求失败"
                }
                // The status code is put directly in front of the message, with no separator
                // between them.
                HttpResultEntity("-100000", result.statusCode.toString() + msg, null, false)
            }
        }
    }
}
