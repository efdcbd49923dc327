/*
 * Wraps three activity endpoints as suspend calls. Each method packs its arguments into a map and
 * passes it to Http.get with a path and a response class, then returns the HttpResult unchanged.
 * No state is shared, so the calls can run in any order.
 */
package app.api.business

import com.pellalix.viewmodel.business.model.ActivityDetailRepsonse
import com.pellalix.viewmodel.business.model.ActivityProductListResponse
import com.pellalix.viewmodel.business.model.ActivitySummariesResponse
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.repository.http.Http

object ActivityApi {
    suspend fun getProductList(
        activityId: String,
        pageNum: Int,
        productId: String,
        keyWords: String,
        saleNumOrderBy: String,
        freePriceOrderBy: String,
        priceDesc: String,
        specs: String,
        categoryIds: String
    ): HttpResult<ActivityProductListResponse> {
        // Every filter is sent even when it is an empty string. pageSize is fixed at 20, while
        // pageNum comes from the caller.
        val params = hashMapOf(
            "activityId" to activityId,
            "productId" to productId,
            "keyWords" to keyWords,
            "saleNumOrderBy" to saleNumOrderBy,
            "freePriceOrderBy" to freePriceOrderBy,
            "priceDesc" to priceDesc,
            "specs" to specs,
            "pageNum" to pageNum,
            "pageSize" to 20,
            "categoryIds" to categoryIds
        )
        return Http.get("/v1/activity/product-list", params, ActivityProductListResponse::class.java)
    }

    suspend fun getSummaries(activityId: String): HttpResult<ActivitySummariesResponse> {
        val params = hashMapOf("activityId" to activityId)
        return Http.get("/v1/activity/summaries", params, ActivitySummariesResponse::class.java)
    }

    suspend fun getDetail(activityId: String): HttpResult<ActivityDetailRepsonse> {
        val params = hashMapOf("activityId" to activityId)
        return Http.get("/v1/activity/detail", params, ActivityDetailRepsonse::class.java)
    }
}
