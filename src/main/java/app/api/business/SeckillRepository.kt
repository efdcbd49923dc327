/*
 * Registers for a message about a flash-sale product by sending its activity, product, send time,
 * name and link in one request. The reply is parsed as plain Object, so only success or failure
 * reaches the caller.
 */
package app.api.business

import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.repository.http.Http

object SeckillRepository {

    @JvmField
    val instance: SeckillRepository = this

    suspend fun takeSeckillMessage(
        activeId: String, productId: String, sendTime: String,
        productName: String, secKillId: String, url: String
    ): HttpResult<Any> {
        // All six values go in as given, empty or not.
        val args = hashMapOf<String, Any>(
            "activityId" to activeId,
            "productId" to productId,
            "sendTime" to sendTime,
            "productName" to productName,
            "secKillId" to secKillId,
            "url" to url
        )
        // Uses Http.request directly instead of post, so the HTTP method and defaults come from
        // request itself. activeId is sent as "activityId".
        return Http.request("/v1/seckill/take-msg", args, Any::class.java)
    }
}
