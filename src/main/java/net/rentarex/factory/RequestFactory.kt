/*
 * Contract for issuing requests: get and post yield a ResponseString, while requestWithProgress
 * yields a ResponseBytes and reports progress through an optional callback taking two Long values.
 */
package net.rentarex.factory

import net.rentarex.response.ResponseBytes
import net.rentarex.response.ResponseString

interface RequestFactory {

    fun setBuilderFactory(builderFactory: RequestBuilderFactory)

    /**
     * Omitted params or headers default to a fresh empty map.
     */
    suspend fun get(url: String, params: Map<String, Any> = hashMapOf(), headers: Map<String, Any> = hashMapOf()): ResponseString

    suspend fun post(url: String, params: Map<String, Any> = hashMapOf(), headers: Map<String, Any> = hashMapOf()): ResponseString

    suspend fun requestWithProgress(url: String, pathname: String, headers: Map<String, Any>, params: Map<String, Any>, progressListener: ((Long, Long) -> Unit)?): ResponseBytes
}
