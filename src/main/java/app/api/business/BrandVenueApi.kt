/*
 * Builds query maps for three brand-venue endpoints and fetches each one through Http.get as a
 * suspend call, returning the typed HttpResult. Each method writes its required keys into a fresh
 * HashMap<String, Any>. It adds merchantId, and in one method also isPreSale, only when that
 * string is non-empty, so an empty value leaves the key out instead of sending it blank. The
 * methods share no state.
 */
package app.api.business

import com.pellalix.viewmodel.business.model.BrandVenueActivityListModel
import com.pellalix.viewmodel.business.model.BrandVenueBannerInfoModel
import com.pellalix.viewmodel.business.model.BrandVenueProductListModel
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.repository.http.Http

//品牌场馆
object BrandVenueApi {
    suspend fun getBannerInfo(
        categoryId: String,
        merchantId: String
    ): HttpResult<BrandVenueBannerInfoModel> {
        val params = HashMap<String, Any>()
        params["categoryId"] = categoryId
        // Only an empty merchantId is left out; any non-empty value, even whitespace, is sent.
        if (merchantId.length > 0)
            params["merchantId"] = merchantId
        return Http.get("/v1/aggregate/banner-info", params, BrandVenueBannerInfoModel::class.java)
    }


    /**
     * With the defaults, a caller that passes neither paging value asks for page 1 with a page
     * size of 10000.
     */
    suspend fun getActivityList(
        categoryId: String,
        visit: String,
        isPreSale: String,
        merchantId: String,
        pageNum: Int = 1,
        pageSize: Int = 10000
    ): HttpResult<BrandVenueActivityListModel> {
        val params = HashMap<String, Any>()
        params["categoryId"] = categoryId
        params["visit"] = visit
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        if (merchantId.length > 0)
            params["merchantId"] = merchantId
        // isPreSale follows the same rule as merchantId: "" omits the key.
        if (isPreSale.length > 0)
            params["isPreSale"] = isPreSale

        return Http.get("/v1/aggregate/activity-list", params, BrandVenueActivityListModel::class.java)
    }

    suspend fun getBrandProductList(
        categoryId: String,
        merchantId: String,
        visit: String,
        priceDesc: String,
        saleNumOrderBy: String,
        freePriceOrderBy: String,
        attr: String,
        frontCategoryId: String,
        pageNum: Int,
        pageSize: Int
    ): HttpResult<BrandVenueProductListModel> {
        // Unlike merchantId, the sort, attribute and category fields are always sent, blank or
        // not.
        val params = HashMap<String, Any>()
        params["categoryId"] = categoryId
        params["visit"] = visit
        params["priceDesc"] = priceDesc
        params["saleNumOrderBy"] = saleNumOrderBy
        params["freePriceOrderBy"] = freePriceOrderBy
        params["attr"] = attr //商品属性
        params["frontCategoryId"] = frontCategoryId
        params["pageSize"] = pageSize
        params["pageNum"] = pageNum
        if (merchantId.length > 0)
            params["merchantId"] = merchantId

        return Http.get("/v1/aggregate/product-list", params, BrandVenueProductListModel::class.java)
    }

}
