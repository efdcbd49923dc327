/*
 * Wraps two poster endpoints as suspend calls. Each method packs its arguments into a map keyed by
 * the server's parameter names and passes it to Http, along with the endpoint path and the
 * response class used for decoding, then returns the HttpResult unchanged. The brand-page poster
 * is read with GET and the code-based poster with POST, and nothing is kept between calls.
 */
package app.api.business

import com.pellalix.viewmodel.business.api.RobotPosterResponse
import com.pellalix.viewmodel.business.model.BrandPagePosterResponse
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.repository.http.Http

object PosterApi {

    /**
     * Exposes the object itself as a static field, so Java callers can write PosterApi.instance.
     */
    @JvmField
    val instance: PosterApi = this

    suspend fun fetchBrandPagePoster(
        categoryId: String,
        productIds: String,
        siteType: String,
        format: String,
        pageType: String
    ): HttpResult<BrandPagePosterResponse> {
        val params = hashMapOf(
            Pair("productIds", productIds),
            Pair("categoryId", categoryId),
            Pair("siteType", siteType),
            Pair("format", format),
            Pair("pageType", pageType)
        )
        return Http.get(
            "/v1/poster/brand-page", params,
            BrandPagePosterResponse::class.java
        )
    }

    suspend fun fetchRobotPoster(
        posterCode: String,
        categoryId: String,
        productIds: String,
        format: String,
        siteType: Int,
        activityIds: String,
        showQrcode: Boolean,
        showShop: Boolean
    ): HttpResult<RobotPosterResponse> {
        // siteType stays an Int and both flags stay Booleans, so this map mixes value types and
        // passes them on without converting them to strings.
        val params = hashMapOf(
            Pair("posterCode", posterCode),
            Pair("categoryId", categoryId),
            Pair("productIds", productIds),
            Pair("format", format),
            Pair("siteType", siteType),
            Pair("activityIds", activityIds),
            Pair("showQrcode", showQrcode),
            Pair("showShop", showShop)
        )
        return Http.post(
            "/v1/poster/generate-by-code", params,
            RobotPosterResponse::class.java
        )
    }

}
