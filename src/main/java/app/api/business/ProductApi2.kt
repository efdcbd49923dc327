/*
 * Builds product-page requests for detail, remaining stock, stock-log recording and paged
 * recommendations. Each method turns its arguments into a parameter map and hands it to Http.get
 * with a path and a response class, returning the resulting HttpResult. All four use GET, even the
 * one that records a stock log. The object holds no state, so the calls can be made in any order.
 */
package app.api.business

import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.pellalix.viewmodel.business.model.ProductRecommendResponse
import com.pellalix.viewmodel.business.model.ProductSurplusNumResponse
import com.pellalix.viewmodel.business.repository.http.Http

object ProductApi2 {

    /**
     * Static field equal to the object itself, for callers written in Java.
     */
    @JvmField
    val instance: ProductApi2 = this

    suspend fun fetchProductDetail(
        activityId: String,
        productId: String,
        province: String = "",
        city: String = "",
    ): HttpResult<ProductDetailModel> {
        // Province and city default to empty strings, so callers without a location still send
        // both keys, just with empty values.
        val params = hashMapOf(
            Pair("activityId", activityId),
            Pair("productId", productId),
            Pair("province", province),
            Pair("city", city)
        )
        return Http.get(
            "/v1/product/detail",
            params, ProductDetailModel::class.java
        )

    }

    suspend fun fetchProductSurplusNum(
        activityId: String,
        productId: String
    ): HttpResult<ProductSurplusNumResponse> {
        val params = hashMapOf<String, String>()
        params["activityId"] = activityId
        params["productId"] = productId
        return Http.get(
            "/v1/product/get-current-product-surplus-num",
            params, ProductSurplusNumResponse::class.java
        )
    }

    /**
     * 添加库存记录
     * activityId	活动ID
     * productId	商品产品的ID
     * productSkuId	商品sku的ID
     * client	终端，固定传 2
     * skuAttr	规格属性
    */
    suspend fun addStockLog(
        activityId: String,
        productId: String,
        productSkuId: String,
        skuAttr: String
    ): HttpResult<Any> {
        val params = hashMapOf<String, String>()
        params["activityId"] = activityId
        params["productId"] = productId
        params["productSkuId"] = productSkuId
        params["client"] = "2"
        params["skuAttr"] = skuAttr
        // The reply is decoded as Any, with no model type of its own.
        return Http.get(
            "/v1/product/add-stock-log",
            params, Any::class.java
        )
    }


    /**
     * 查询商品相关推荐
     * activityId 活动ID
     * productId 商品产品的ID
     * pageNum 页码
     * pageSize 每页数量
     */
    suspend fun fetchProductRecommend(
        activityId: String,
        productId: String,
        pageNum: Int,
        pageSize: Int
    ): HttpResult<ProductRecommendResponse> {
        // pageNum and pageSize stay Ints, so this map mixes String and Int values. By contrast,
        // fetchProductSurplusNum builds a map typed String to String.
        val params = hashMapOf(
            Pair("activityId", activityId),
            Pair("productId", productId),
            Pair("pageNum", pageNum),
            Pair("pageSize", pageSize),
        )
        return Http.get(
            "/v1/product/recommend", params,
            ProductRecommendResponse::class.java
        )
    }


}
