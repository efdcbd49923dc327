/*
 * Requests payment for a single order or for a whole order group over the chosen pay channel, and
 * returns the server's reply parsed as PayOrderResponse or PayOrderGroupResponse.
 */
package app.api.business

import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.model.PayOrderGroupResponse
import com.pellalix.viewmodel.business.model.PayOrderResponse
import com.pellalix.viewmodel.business.repository.http.Http

object PayRepository {

    @JvmField
    val instance: PayRepository = this

    /**
     * payType is fixed to "app" for both calls; only the order key and endpoint differ between
     * single-order and order-group payment.
     */
    suspend fun payOrder(orderId: String, payChannel: String): HttpResult<PayOrderResponse> {
        // payChannel is passed through untouched; no check against a set of channels happens here.
        val args = hashMapOf<String, Any>("orderId" to orderId, "payChannel" to payChannel, "payType" to "app")
        return Http.post("/v100/pay/payOrder", args, PayOrderResponse::class.java)
    }

    suspend fun payOrderGroup(orderId: String, payChannel: String): HttpResult<PayOrderGroupResponse> {
        // The parameter is named orderId, but it is sent as "orderGroupId" and must hold an
        // order-group id.
        val args = hashMapOf<String, Any>("orderGroupId" to orderId, "payChannel" to payChannel, "payType" to "app")
        // A separate endpoint from payOrder, and its reply is parsed into a different model.
        return Http.post("/v100/pay/payOrderGroup", args, PayOrderGroupResponse::class.java)
    }
}
