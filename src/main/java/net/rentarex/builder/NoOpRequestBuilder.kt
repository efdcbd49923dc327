/*
 * A pass-through RequestBuilderFactory: URLs, headers and parameters come back exactly as given,
 * and logging is switched off.
 */
package net.rentarex.builder

import com.pellalix.nirepository.repository.net.core.Method
import net.rentarex.factory.RequestBuilderFactory

class NoOpRequestBuilder : RequestBuilderFactory {
    override fun signUrl(url: String, method: Method, body: Map<String, Any>): String {
        return url
    }

    override fun buildHeaders(url: String, map: Map<String, Any>): Map<String, Any> {
        return map
    }

    fun buildParams(url: String, map: Map<String, Any>): Map<String, Any> {
        return map
    }

    /**
     * Delegates to buildParams, which returns the same map instance, so callers get back the very
     * object they passed in.
     */
    override fun decorateParams(url: String, params: Map<String, Any>): Map<String, Any> {
        return buildParams(url, params)
    }

    /**
     * Debug is off, so nothing logs through log.
     */
    override fun isDebug(): Boolean = false

    override fun log(message: String) {
    }
}
