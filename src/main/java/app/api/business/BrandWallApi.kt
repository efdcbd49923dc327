/*
 * Wraps the brand-wall endpoints. Two paged brand lists and a brand search go through Http.get,
 * while a brand exclusion and a lookup of activities by ids go through Http.post. Each method
 * fills a fresh HashMap<String, Any> and returns the HttpResult as given. All three GET calls also
 * send hasAggregate as the string "2". Nothing is kept between calls.
 */
package app.api.business

import com.pellalix.viewmodel.business.model.BrandWallActivityModel
import com.pellalix.viewmodel.business.model.BrandWallSearchModel
import com.pellalix.viewmodel.business.model.GetActivitiesResponse
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.repository.http.Http

object BrandWallApi {
    /**
     * categoryId is an Int here, so it goes into the map as a number, not as text.
     */
    suspend fun getBrandList(
        categoryId: Int,
        pageNum: Int,
        pageSize: Int
    ): HttpResult<BrandWallActivityModel> {
        val params = HashMap<String, Any>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["categoryId"] = categoryId
        params["hasAggregate"] = "2"
        return Http.get("/v1/index/brand-list", params, BrandWallActivityModel::class.java)
    }

    /**
     * Takes the same parameters as getBrandList; only the path differs.
     */
    suspend fun getPreBrandList(
        categoryId: Int,
        pageNum: Int,
        pageSize: Int
    ): HttpResult<BrandWallActivityModel> {
        val params = HashMap<String, Any>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["categoryId"] = categoryId
        params["hasAggregate"] = "2"
        return Http.get("/v1/index/pre-brand-list", params, BrandWallActivityModel::class.java)
    }

    /**
     * 搜索品牌
     */
    suspend fun searchBrands(
        brandName: String = "",
        pageNum: Int = 1,
        pageSize: Int = 10
    ): HttpResult<BrandWallSearchModel> {
        val params = HashMap<String, Any>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["brandName"] = brandName
        params["hasAggregate"] = "2"
        return Http.get("/v1/index/brand-search", params, BrandWallSearchModel::class.java)
    }

    /**
     * 品牌排除处理
     * @param brandId 品牌ID
     * @param action 操作类型
     * @return HttpResult
     */
    suspend fun excludeBrand(
        brandId: String,
        action: Int
    ): HttpResult<Any> {
        val params = HashMap<String, Any>()
        params["brandId"] = brandId
        params["action"] = action
        // The response is typed as Any, so callers get the HttpResult wrapper with no specific
        // model inside.
        return Http.post("/v1/brand/exclude", params, Any::class.java)
    }

    /**
     * 根据活动ID列表获取活动
     * @param activityIds 活动ID列表
     * @return HttpResult<GetActivitiesResponse>
     */

    suspend fun getActivitiesByIds(
        activityIds: String
    ): HttpResult<GetActivitiesResponse>? {
        // activityIds is one String, so several ids must already be joined by the caller. The
        // return type is nullable, but this body passes the result of Http.post straight through.
        val params = HashMap<String, Any>()
        params["activityIds"] = activityIds
        return Http.post("/v1/brand/get-activity-by-ids", params, GetActivitiesResponse::class.java)
    }

}
