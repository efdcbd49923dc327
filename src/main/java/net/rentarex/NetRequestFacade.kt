/*
 * Routes every HTTP call through one process-wide delegate: init stores a RequestFactory and hands
 * it the builder factory, then get, post and requestWithProgress forward their arguments to that
 * delegate unchanged. Because the delegate is a lateinit field, init must run before any other
 * member, or the first access throws UninitializedPropertyAccessException.
 */
package net.rentarex

import com.pellalix.nirepository.repository.net.core.impl.NiNetManager
import net.rentarex.builder.NoOpRequestBuilder
import net.rentarex.factory.RequestBuilderFactory
import net.rentarex.factory.RequestFactory
import net.rentarex.response.ResponseBytes
import net.rentarex.response.ResponseString

object NetRequestFacade : RequestFactory {

    lateinit var requestFactory: RequestFactory

    /**
     * With no arguments, a NoOpRequestBuilder is created and the default NiNetManager is built
     * from that same instance, so both defaults share one builder.
     */
    fun init(builderFactory: RequestBuilderFactory = NoOpRequestBuilder(),
             requestFactory: RequestFactory = NiNetManager(builderFactory = builderFactory)) {
        // Assigned before setBuilderFactory is called because that method reads this field.
        NetRequestFacade.requestFactory = requestFactory
        setBuilderFactory(builderFactory)
    }

    override fun setBuilderFactory(builderFactory: RequestBuilderFactory) {
        requestFactory.setBuilderFactory(builderFactory)
    }

    override suspend fun get(url: String, params: Map<String, Any>, headers: Map<String, Any>): ResponseString {
        return requestFactory.get(
                url = url,
                headers = headers,
                params = params
        )
    }

    override suspend fun post(url: String, params: Map<String, Any>, headers: Map<String, Any>): ResponseString {
        return requestFactory.post(
                url = url,
                headers = headers,
                params = params
        )
    }

    override suspend fun requestWithProgress(url: String, pathname: String, headers: Map<String, Any>, params: Map<String, Any>, progressListener: ((Long, Long) -> Unit)?): ResponseBytes {
        return requestFactory.requestWithProgress(
                url = url,
                pathname = pathname,
                headers = headers,
                params = params,
                progressListener = progressListener
        )
    }
}
