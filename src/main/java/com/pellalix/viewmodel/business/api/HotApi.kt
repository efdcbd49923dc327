/*
 * Builds requests for the hot-product endpoints. Each suspend function puts its arguments into a
 * string-keyed map and passes it, with a path and a result class, to Http.instance get or post.
 * The HttpResult comes back unchanged. The object keeps no state, and instance exposes it to Java
 * callers as a static field.
 */
package com.pellalix.viewmodel.business.api

import com.pellalix.viewmodel.business.model.HotProductDetail
import com.pellalix.viewmodel.business.model.HotProductListResultModel
import com.pellalix.viewmodel.business.model.HotProductListV100ResultModel
import com.pellalix.viewmodel.business.model.HotSubListResultModel
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.repository.http.Http

object HotApi {

    @JvmField
    val instance: HotApi = this

    /**
     * 热门精选 - 获取APP热门商品列表版本1
     */
    suspend fun fetchHotProductList(
        subTypeKey: String,
        pageNum: Int,
        pageSize: Int,
        show: String
    ): HttpResult<HotProductListResultModel> {

        // subType is always sent as "0" whatever the arguments are; the subcategory choice travels
        // in subTypeKey.
        val map = hashMapOf<String, Any>(
            "subType" to "0",
            "pageNum" to pageNum,
            "pageSize" to pageSize,
            "show" to show,
            "subTypeKey" to subTypeKey
        )

        return Http.instance.get(
            "/v1/hot/hot-list",
            params = map,
            clazz = HotProductListResultModel::class.java
        )
    }

    /**
     * 热门精选 - 获取热门商品详情
     */
    suspend fun fetchProductDetail(
        activityId: String,
        productId: String
    ): HttpResult<HotProductDetail> {

        // Unlike the list call, the detail call sends its parameters through post.
        val map = hashMapOf<String, Any>(
            "activityId" to activityId,
            "productId" to productId
        )

        return Http.instance.post(
            "/v1/hot/detail",
            params = map,
            clazz = HotProductDetail::class.java
        )
    }

    /**
     * 热门精选 - 获取子品类列表
     */
    suspend fun fetchHotConfig(
        show: String
    ): HttpResult<HotSubListResultModel> {

        val map = hashMapOf<String, Any>(
            "show" to show
        )

        return Http.instance.get(
            "/v1/hot/hot-config",
            params = map,
            clazz = HotSubListResultModel::class.java
        )
    }

    /**
     * 热门精选 - 获取APP热门商品列表
     */
    suspend fun fetchProductListV100(
        className: String
    ): HttpResult<HotProductListV100ResultModel> {

        // The caller's className is sent under the key "class".
        val map = hashMapOf<String, Any>(
            "class" to className
        )

        return Http.instance.post(
            "/v100/hot/getList",
            params = map,
            clazz = HotProductListV100ResultModel::class.java
        )
    }


    /**
     * value holds the raw strings "index" and "list". fetchHotConfig takes show as a plain String,
     * so a caller passes value rather than the constant.
     */
    enum class HotConfigSource(val value: String) {
        INDEX(value = "index"),
        LIST(value = "list")
    }

}
