/*
 * Collects share-related requests: a paged, sortable list of shareable products, H5 link and
 * forward-page parameters, shop mini-program and H5 QR-code data, and coupon transfer details.
 * Every method fills a parameter map, sets any fixed values itself, and passes path, map and
 * response class to Http, returning its HttpResult. Only fetchShareActivity uses GET and the rest
 * use POST. Two endpoints sit under /v100/forward instead of /v1/share.
 */
package app.api.business

import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.model.ShareActivityModel
import com.pellalix.viewmodel.business.model.ShareForwadPageResponse
import com.pellalix.viewmodel.business.model.ShareH5Response
import com.pellalix.viewmodel.business.model.ShareShopH5ResultEntity
import com.pellalix.viewmodel.business.model.ShareShopMiniResultEntity
import com.pellalix.viewmodel.business.model.TransferCouponInfoEntity
import com.pellalix.viewmodel.business.repository.http.Http

object ShareApi {

    @JvmField
    val instance: ShareApi = this
    /**
     * 分享列表
     * activityId	活动ID
     * productId	产品ID(固定传空)
     * categoryIds	产品分类ID(固定传空)
     * saleNumOrderBy	销量排序
     * freePriceOrderBy	价格排序
     * priceDesc	价格区间排序
     */
    suspend fun fetchShareActivity(
        activityId: String,
        pageNum: Int,
        pageSize: Int,
        saleNumOrderBy: String,
        freePriceOrderBy: String,
        priceDesc: String,
    ): HttpResult<ShareActivityModel> {
        // The map is typed String to Any? so that Int paging values and String sort keys can share
        // it.
        val params = hashMapOf<String, Any?>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["activityId"] = activityId
        // Both keys are still sent, with empty values, and this method gives the caller no way to
        // set them.
        params["productId"] = ""
        params["categoryIds"] = ""
        params["saleNumOrderBy"] = saleNumOrderBy
        params["freePriceOrderBy"] = freePriceOrderBy
        params["priceDesc"] = priceDesc
        return Http.get(
            "/v1/share/activity",
            params,
            ShareActivityModel::class.java
        )
    }

    /**
     * 转发H5链接
     * activityId	活动ID(为空时传 "0")
     * productId	产品ID
     * type	类型
     * qstr_list	链接参数
     * categoryId	商品分类ID
     */
    suspend fun fetchShareH5Url(
        activityId: String,
        productId: String,
        type: Int,
        qstrList: String,
        categoryId: String = "",
        visit: String = ""
    ): HttpResult<ShareH5Response> {
        val params = hashMapOf<String, Any?>()
        // For example, "" is sent as "0" while "15" passes through unchanged. Only the empty
        // string is replaced, so a blank value such as " " is sent as it is.
        params["activityId"] = if (activityId.isNotEmpty()) activityId else "0"
        params["productId"] = productId
        params["type"] = type
        params["qstr_list"] = qstrList
        // categoryId and visit default to empty, so both keys are present in every request.
        params["categoryId"] = categoryId
        params["visit"] = visit
        return Http.post(
            "/v1/share/h5-url",
            params,
            ShareH5Response::class.java
        )
    }

    /**
     * 获取转发页面参数
     * shareType	分享类型
     * categoryId	商品分类ID
     */
    suspend fun fetchForwardPage(
        shareType: String,
        categoryId: String = "",
        searchType: String = "",
        searchKeyword: String = ""
    ): HttpResult<ShareForwadPageResponse> {
        // The optional fields default to empty strings and are sent even when unused, so all four
        // keys always reach the server.
        val params = hashMapOf<String, Any?>()
        params["shareType"] = shareType
        params["categoryId"] = categoryId
        params["searchType"] = searchType
        params["searchKeyword"] = searchKeyword
        return Http.post(
            "/v1/share/forward-page",
            params,
            ShareForwadPageResponse::class.java
        )
    }

    /**
     * 分享小程序链接
     */
    suspend fun fetchShareShopMini(): HttpResult<ShareShopMiniResultEntity> {
        // No parameters are needed, yet an empty map is still passed because Http.post takes one.
        val params = hashMapOf<String, Any?>()
        return Http.post(
            "/v100/forward/forwardShop",
            params,
            ShareShopMiniResultEntity::class.java
        )
    }

    /**
     * 分享H5二维码
     * type	分享类型(固定传 "1")
     */
    suspend fun fetchShareShopH5QrCode(): HttpResult<ShareShopH5ResultEntity> {
        return Http.post(
            "/v100/forward/h5-qr-code",
            hashMapOf(Pair("type", "1")),
            ShareShopH5ResultEntity::class.java
        )
    }

    /**
     * 查询劵转增信息
     */
    suspend fun fetchTransferCouponInfo(couponId:String,transferToken:String):HttpResult<TransferCouponInfoEntity>{
        // The coupon id and transfer token are sent as given, and neither is checked for emptiness
        // here.
        return Http.post(
            "/v1/share/transfer-coupon-info",
            hashMapOf(Pair("couponId",couponId),Pair("transferToken",transferToken)),
            TransferCouponInfoEntity::class.java
        )
    }
}
