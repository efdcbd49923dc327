/*
 * Wraps four product-activity GET endpoints and hands each result back as an HttpResultEntity.
 * Each method sends its parameters through NetRequestFacade.get and branches on the ResponseString
 * it gets back. A Success body is parsed by Gson against a parameterized type built with
 * TypeBuilder. A Failure becomes an entity with code "-100000", null data and false, and parse
 * errors get that same code with a fixed message, so callers inspect one shape. The object keeps
 * no state between calls, so the methods need no particular order.
 */
package com.pellalix.viewmodel.business.api.product

import com.google.gson.Gson
import com.pellalix.viewmodel.business.api.model.HttpResultEntity
import com.pellalix.viewmodel.business.api.product.model.ActivityDetailsModel
import com.pellalix.viewmodel.business.api.product.model.ActivityInfoResult
import com.pellalix.viewmodel.business.api.product.model.MaterialTabModel
import com.pellalix.viewmodel.business.api.product.model.ProductInfoResult
import com.pellalix.viewmodel.net.reflect.TypeBuilder
import net.rentarex.NetRequestFacade
import net.rentarex.response.ResponseString
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Holds no fields; every call builds its own Gson instance and request map.
 */
object ProductApi {

    /**
     * On Failure, the message is the status code followed by a text picked from the exception
     * type. For example, an UnknownHostException yields the code and then the network-check text.
     * ConnectException is tested before SocketException because it is a subclass; reversing them
     * would give refused connections the timeout text. SocketTimeoutException is not a
     * SocketException, so both are listed.
     */
    suspend fun fetchActivityDetails(activityId: String): HttpResultEntity<ActivityDetailsModel> {
        return when (val response = NetRequestFacade.get("product/activity/detail/v100", hashMapOf(
            "activityId" to activityId
        ))) {
            is ResponseString.Success -> {
                try {
                    // Gson needs the full parameterized type here; with only the raw
                    // HttpResultEntity class, the generic payload would not be built as
                    // ActivityDetailsModel.
                    @Suppress("UNCHECKED_CAST")
                    val type = TypeBuilder
                        .newInstance(HttpResultEntity::class.java)
                        .addTypeParam(ActivityDetailsModel::class.java)
                        .build()
                    Gson().fromJson(response.value, type) as HttpResultEntity<ActivityDetailsModel>
                } catch (e: Exception) {
                    // Malformed JSON and failed casts land here and become a fixed error entity
                    // rather than propagating. An empty body, which Gson reads as null, also fails
                    // the non-null cast and ends up here.
                    e.printStackTrace()
                    HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> HttpResultEntity("-100000", "${response.statusCode}${when(response.error) {
                is ConnectException -> "请求失败"
                is UnknownHostException -> "请检查网络连接"
                is SocketTimeoutException, is SocketException -> "服务器响应超时"
                else -> "请求失败"
            }}", null, false)
        }
    }

    /**
     * Follows the same parse and failure mapping as fetchActivityDetails; only the endpoint and
     * the payload class differ.
     */
    suspend fun fetchMaterialTab(activityId: String): HttpResultEntity<MaterialTabModel> {
        return when (val response = NetRequestFacade.get("product/activity/material-tab/v100", hashMapOf(
            "activityId" to activityId
        ))) {
            is ResponseString.Success -> {
                try {
                    @Suppress("UNCHECKED_CAST")
                    val type = TypeBuilder
                        .newInstance(HttpResultEntity::class.java)
                        .addTypeParam(MaterialTabModel::class.java)
                        .build()
                    Gson().fromJson(response.value, type) as HttpResultEntity<MaterialTabModel>
                } catch (e: Exception) {
                    e.printStackTrace()
                    HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> HttpResultEntity("-100000", "${response.statusCode}${when(response.error) {
                is ConnectException -> "请求失败"
                is UnknownHostException -> "请检查网络连接"
                is SocketTimeoutException, is SocketException -> "服务器响应超时"
                else -> "请求失败"
            }}", null, false)
        }
    }

    /**
     * The local below is named dataType because the parameter type, sent to the server as "type",
     * already uses that name.
     */
    suspend fun fetchActivityInfo(activityId: String, type: String): HttpResultEntity<ActivityInfoResult> {
        return when (val response = NetRequestFacade.get("product/activity/fetch-info/v100", hashMapOf(
            "activityId" to activityId,
            "type" to type
        ))) {
            is ResponseString.Success -> {
                try {
                    val dataType = TypeBuilder
                        .newInstance(HttpResultEntity::class.java)
                        .addTypeParam(ActivityInfoResult::class.java)
                        .build()
                    Gson().fromJson(response.value, dataType) as HttpResultEntity<ActivityInfoResult>
                } catch (e: Exception) {
                    e.printStackTrace()
                    HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> HttpResultEntity("-100000", "${response.statusCode}${when(response.error) {
                is ConnectException -> "请求失败"
                is UnknownHostException -> "请检查网络连接"
                is SocketTimeoutException, is SocketException -> "服务器响应超时"
                else -> "请求失败"
            }}", null, false)
        }
    }


    //includeProductIds 为空时不传；pageSize 默认 10
    suspend fun fetchProductList(activityId: String,
                                 includeProductIds: String,
                                 categoryId: String,
                                 spec: String,
                                 sort: String,
                                 pageNo: Int,
                                 pageSize: Int = 10
    ): HttpResultEntity<ProductInfoResult> {
        // Mixing String and Int values makes this a HashMap<String, Any>, which is what lets
        // includeProductIds be added later.
        val hashMap = hashMapOf(
            "activityId" to activityId,
            "categoryId" to categoryId,
            "spec" to spec,
            "sort" to sort,
            "pageNo" to pageNo,
            "pageSize" to pageSize)
        // With an empty includeProductIds, only the six keys above are sent; a non-empty value
        // adds a seventh key, and the server never receives the key with an empty value.
        if (includeProductIds.isNotEmpty()) {
            hashMap["includeProductIds"] = includeProductIds
        }
        return when (val response = NetRequestFacade.get("product/activity/product-list/v100", hashMap)) {
            is ResponseString.Success -> {
                try {
                    val dataType = TypeBuilder
                        .newInstance(HttpResultEntity::class.java)
                        .addTypeParam(ProductInfoResult::class.java)
                        .build()
                    // The parse and the error handling match the other three methods, with
                    // ProductInfoResult as the payload type.
                    Gson().fromJson(response.value, dataType) as HttpResultEntity<ProductInfoResult>
                } catch (e: Exception) {
                    e.printStackTrace()
                    HttpResultEntity("-100000", "返回结果异常", null, false)
                }
            }
            is ResponseString.Failure -> HttpResultEntity("-100000", "${response.statusCode}${when(response.error) {
                is ConnectException -> "请求失败"
                is UnknownHostException -> "请检查网络连接"
                is SocketTimeoutException, is SocketException -> "服务器响应超时"
                else -> "请求失败"
            }}", null, false)
        }
    }

}
