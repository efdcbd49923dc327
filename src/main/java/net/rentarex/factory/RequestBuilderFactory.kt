/*
 * Http uses this only when the Application implements it. It calls buildHeaders with an empty map
 * and calls decorateParams on parameters already stripped of null values.
 */
package net.rentarex.factory

import com.pellalix.nirepository.repository.net.core.Method

/**
 * What the application adds to every request: headers, the signed url and the parameters.
 */
interface RequestBuilderFactory {

    fun buildHeaders(url: String, map: Map<String, Any>): Map<String, Any>

    fun signUrl(url: String, method: Method, body: Map<String, Any>): String

    fun decorateParams(url: String, params: Map<String, Any>): Map<String, Any>

    fun isDebug(): Boolean

    fun log(message: String)
}
