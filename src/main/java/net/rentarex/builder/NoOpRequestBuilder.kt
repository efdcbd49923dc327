package net.rentarex.builder

import com.pellalix.nirepository.repository.net.core.Method
import net.rentarex.factory.RequestBuilderFactory

class NoOpRequestBuilder : RequestBuilderFactory {
    /**
     * Returns its inputs unchanged, which makes it the pass-through default used by
     * NetRequestFacade.init.
     */
    override fun buildUrl(url: String, method: Method, body: Map<String, Any>): String {
        return url
    }

    override fun buildHeaders(url: String, map: Map<String, Any>): Map<String, Any> {
        return map
    }

    override fun buildParams(url: String, map: Map<String, Any>): Map<String, Any> {
        return map
    }

    /**
     * Debug is off, so nothing logs through logMessage.
     */
    override fun isDebugEnabled(): Boolean = false

    override fun logMessage(message: String) {
    }
}
