/*
 * Fetches the campaign list from the address CartUrls supplies and parses it as
 * FullSaleListResponse.
 */
package app.api.business

import app.cart.api.CartUrls
import com.pellalix.viewmodel.business.model.FullSaleListResponse
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.repository.http.Http

object FullSaleRepository {

    @JvmField
    val instance: FullSaleRepository = this

    /**
     * POSTs an empty body; the campaign list takes no filters from the client.
     */
    suspend fun getFullSaleList(): HttpResult<FullSaleListResponse> {
        // A new map on every call, and no parameter is ever added to it.
        val args = HashMap<String, Any>()
        return Http.post(CartUrls.getCampaignListUrl(), args, FullSaleListResponse::class.java)
    }
}
