/*
 * Wraps the home page endpoints for banners, categories, brand activities, search, activity
 * aggregates and double-commission lists, sending each through Http.fetch rather than
 * Http.request. Each call builds a new map, fills in fixed flags, and adds optional filters only
 * when their values say they are set.
 */
package app.api.business

import app.cart.state.CacheOptions
import app.cart.state.CartCountdownState
import com.pellalix.viewmodel.business.model.HomeSearchResultModel
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.model.IndexActivityAggregateListResponse
import com.pellalix.viewmodel.business.model.IndexActivityAggregateResponse
import com.pellalix.viewmodel.business.model.IndexBannerModel
import com.pellalix.viewmodel.business.model.IndexBrandActivityModel
import com.pellalix.viewmodel.business.model.IndexCategoryResultModel
import com.pellalix.viewmodel.business.model.IndexDoubleCommissionResultModel
import com.pellalix.viewmodel.business.repository.http.Http

/** 首页 Api 逻辑层 */
object IndexApi {

  suspend fun getBanner(): HttpResult<IndexBannerModel>? {
    val hashMap = HashMap<String, Any>()
    // The return type is nullable, so callers must handle a null banner result.
    return Http.fetch("/v1/index/banner", hashMap, IndexBannerModel::class.java)
  }

  /**
   * Only getCategory passes a countdown state to fetch. The default builds a new
   * CacheOptions on every call.
   */
  suspend fun getCategory(
    countdownState: CartCountdownState = CacheOptions()
  ): HttpResult<IndexCategoryResultModel> {
    val hashMap = HashMap<String, Any>()
    // isBrand is sent as the string "0", while isAggregateCategory is the Int 1. The two flags use
    // different value types.
    hashMap["isBrand"] = "0"
    hashMap["isAggregateCategory"] = 1
    return Http.fetch(
      "/v1/index/category",
      hashMap,
      IndexCategoryResultModel::class.java,
      countdownState
    )
  }

  /**
   * 获取品牌活动
   *
   * @param categoryId 分类id
   * @param pageNum 页码
   * @param pageSize 页大小
   * @param timeSort 时间排序
   * @param saleSort 销量排序
   * @param type 活动类型，仅在 1 到 7 之间时传
   * @param isPre 是否预售，-1 表示不传
   */
  suspend fun getBrandActivity(
    categoryId: Int,
    pageNum: Int,
    pageSize: Int = 20,
    timeSort: Int = 0,
    saleSort: Int = 0,
    type: Int = 0,
    isPre: Int = -1
  ): HttpResult<IndexBrandActivityModel> {
    val hashMap = HashMap<String, Any>()
    hashMap["categoryId"] = categoryId
    hashMap["pageNum"] = pageNum
    hashMap["pageSize"] = pageSize
    hashMap["timeSort"] = timeSort
    hashMap["saleSort"] = saleSort
    // useSwitch is always "1", and the sort fields are always sent, with 0 by default.
    hashMap["useSwitch"] = "1"
    // The default type 0 falls outside the range and is left out. A value of 8 is left out in the
    // same way, while 3 is sent.
    if (type in 1..7) {
      hashMap["type"] = type
    }
    if (isPre != -1) {
      hashMap["isPre"] = isPre
    }
    return Http.fetch(
      "/v1/index/activity",
      hashMap,
      IndexBrandActivityModel::class.java
    )
  }

  /** 首页搜索
   * @param type 搜索类别
   * @param keyword 搜索关键词
   * @param pageNum 页码
   * @param pageSize 页大小
   * @param brandId 品牌id（默认为空）
   */
  suspend fun searchHome(
    type: String,
    keyword: String,
    pageNum: Int,
    pageSize: Int = 20,
    brandId: String = ""
  ): HttpResult<HomeSearchResultModel> {
    // brandId is always sent, even when empty, unlike the optional filters in getBrandActivity.
    val hashMap: HashMap<String, Any> = hashMapOf(
      "type" to type,
      "keyword" to keyword,
      "brandId" to brandId,
      "pageNum" to pageNum,
      "pageSize" to pageSize
    )
    return Http.fetch("/v1/index/search", hashMap, HomeSearchResultModel::class.java)
  }

  suspend fun getActivityAggregate(
    categoryId: String,
    pageNum: Int,
    pageSize: Int = 20
  ): HttpResult<IndexActivityAggregateResponse> {
    // categoryId is a String here, while getBrandActivity takes an Int.
    val hashMap: HashMap<String, Any> = hashMapOf(
      "categoryId" to categoryId,
      "pageNum" to pageNum,
      "pageSize" to pageSize
    )
    return Http.fetch("/v1/index/agg-activity", hashMap,
      IndexActivityAggregateResponse::class.java)
  }

  suspend fun getDoubleCommissionActivityList(
  ): HttpResult<IndexDoubleCommissionResultModel>? {
    // Sends an empty map. Callers must handle a null result.
    val hashMap = HashMap<String, Any>()
    return Http.fetch("/v1/index/get-double-commission-activity-list", hashMap,
      IndexDoubleCommissionResultModel::class.java)
  }

  suspend fun getActivityAggregateList(
    activityAggregateId: String,
    isPreSale: String,
    pageNum: Int = 1,
    pageSize: Int = 9999
  ): HttpResult<IndexActivityAggregateListResponse> {
    // The default pageSize of 9999 asks for all items in one page. categoryId is always "0", and
    // isPreSale is passed through as a string.
    val hashMap: HashMap<String, Any> = hashMapOf(
      "activityAggregateId" to activityAggregateId,
      "isPreSale" to isPreSale,
      "pageNum" to pageNum,
      "pageSize" to pageSize,
      "categoryId" to "0"
    )
    return Http.fetch("/v1/index/activity-aggregate-list", hashMap,
      IndexActivityAggregateListResponse::class.java)
  }
}
