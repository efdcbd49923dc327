/*
 * Sends an order's edited delivery address to the server as one POST and reports only success or
 * failure.
 */
package app.api.business

import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.repository.http.Http

object AddressRepository {

    /**
     * Lets Java callers write AddressRepository.instance instead of INSTANCE; both name this same
     * object.
     */
    @JvmField
    val instance: AddressRepository = this

    /**
     * All eight fields are always sent, even when empty. Parameter names differ from request keys:
     * contactWay becomes "phone", detail becomes "address", id becomes "addressId".
     */
    suspend fun editAddress(
        orderGroupNo: String, name: String, contactWay: String,
        province: String, cityName: String, districtName: String,
        detail: String, id: String
    ): HttpResult<Any> {
        // A new map is built on every call, so no arguments are shared between requests. Values
        // are sent exactly as passed, with no trimming or checks here.
        val args = hashMapOf<String, Any>(
            "orderGroupNo" to orderGroupNo,
            "name" to name,
            "phone" to contactWay,
            "province" to province,
            "city" to cityName,
            "district" to districtName,
            "address" to detail,
            "addressId" to id
        )
        // Response body is deserialized as plain Object, so callers only learn whether the call
        // succeeded, not any typed data.
        return Http.post("/v100/order/edit-address", args, Any::class.java)
    }
}
