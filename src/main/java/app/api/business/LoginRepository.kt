/*
 * Drives phone login in three POSTs: send a code to the phone, check the code to get the list of
 * platforms, then log in to one chosen platform to get the agent login model. Each call builds its
 * own map.
 */
package app.api.business

import com.pellalix.viewmodel.business.model.AgentLoginModel
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.model.PlatformInfoList
import com.pellalix.viewmodel.business.repository.http.Http

object LoginRepository {

    @JvmField
    val instance: LoginRepository = this

    /**
     * The reply is parsed as plain Object, so the caller learns only whether the code was sent.
     */
    suspend fun sendVerificationCode(phone: String): HttpResult<Any> {
        val args = hashMapOf<String, Any>("phone" to phone)
        return Http.post("/v1/agent/app-union/send-verification", args, Any::class.java)
    }

    /**
     * The mobile parameter goes out under "phone", the same key the other two calls use.
     */
    suspend fun checkVerificationCode(mobile: String, code: String): HttpResult<PlatformInfoList> {
        val args = hashMapOf<String, Any>("phone" to mobile, "code" to code)
        return Http.post("/v1/agent/app-union/check-verification", args, PlatformInfoList::class.java)
    }

    suspend fun switchLogin(phone: String, platformId: String): HttpResult<AgentLoginModel> {
        // The platform id is sent under the key "code", the same key that checkVerificationCode
        // uses for the verification code, so the server reads it from that field.
        val args = hashMapOf<String, Any>("phone" to phone, "code" to platformId)
        return Http.post("/v1/agent/app-union/switch-login", args, AgentLoginModel::class.java)
    }
}
