package com.pellalix.viewmodel.business.repository.cache

import app.support.module.cache.engine.core.CacheRepository
import app.cart.state.CartCountdownState
import com.github.kittinunf.fuse.core.scenario.a
import com.github.kittinunf.fuse.util.a
import com.pellalix.viewmodel.net.http.BeerHttp
import com.pellalix.viewmodel.net.http.Method
import com.pellalix.viewmodel.net.model.BearResult
import com.pellalix.viewmodel.net.model.CacheBearResult
import g.k.b.b.b.c
import g.k.b.b.b.g_2

class HttpCacheRepository private constructor() : CacheRepository<String> {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpCacheRepository() }
    }

    val cache: g.k.b.b.b.j.a<String> = g.k.b.b.b.j.a(createStore())

    override fun createStore(): g.k.b.b.b.a<String> {
        return c.a(g.k.b.b.b.b.a<String>(cacheKey, getCacheName(), g_2()) { a(g.k.b.b.a.a.a()) })
    }

    fun getCacheName(): String {
        return "HttpCache"
    }

    fun fetchWithCache(
            method: Method,
            url: String,
            queryParams: Map<String, Any>?,
            bodyParams: Map<String, Any>?,
            ignoreParamNames: List<String>,
            cacheConfigBuilder: CartCountdownState
    ): CacheBearResult {
        val cacheKey = buildCacheKey(url = url, queryParams = queryParams, bodyParams = bodyParams, ignoreParams = ignoreParamNames)

        val conf = cacheConfigBuilder
        // Cache is read only when the config marks it visible and not selected. A failed cached
        // entry is evicted so the network result below can replace it.
        if (conf.isVisible && !conf.isSelected) {
            val result = cache.a(Request(method, url, queryParams, bodyParams, cacheKey), conf.timeout, conf.isChecked)

            val bear: BearResult = toBearResult(result.first)

            if (bear.isSuccess) {
                // Converts result.first a second time rather than reusing bear.
                return CacheBearResult(cacheKey, toBearResult(result.first))
            } else {
                cache.a(cacheKey)
            }
        }

        // Reached when caching is off, when the config is selected, or after a failed cached read.
        // Always hits the network.
        val result = Request(method, url, queryParams, bodyParams, cacheKey).a()

        val newBear = toBearResult(result)

        // Only successful responses are stored, so a failure never overwrites a good entry.
        if (newBear.isSuccess && conf.isVisible) {
            cache.a(cacheKey, newBear.result)
        }

        return CacheBearResult(cacheKey, newBear)
    }

    private fun toBearResult(s: g.k.b.c.a<String, Exception>): BearResult {
        return when (s) {
            is g.k.b.c.a.c -> BearResult(result = s.a(), isSuccess = true, exception = null)
            is g.k.b.c.a.b -> BearResult(result = "{}", isSuccess = false, exception = s.a())
        }
    }

    // MD5 of the url followed by the remaining parameters as name=value pairs joined by "&"
    private fun buildCacheKey(
            url: String,
            queryParams: Map<String, Any>?,
            bodyParams: Map<String, Any>?,
            ignoreParams: List<String>
    ): String {
        val stringBuilder = StringBuilder("")
        stringBuilder.append(url)

        val params = HashMap<String, Any>()

        queryParams?.let {
            params.putAll(it)
        }

        bodyParams?.let {
            params.putAll(it)
        }

        for (ignoreParamName in ignoreParams) {
            params.remove(ignoreParamName)
        }

        // Pair order follows HashMap iteration, so equal maps should give the same key. A key in
        // both maps keeps the body value, since body params are added last. An ignored name is
        // dropped from both maps.
        for (indexedValue in params.toList().withIndex()) {
            stringBuilder.append(indexedValue.value.first)
            stringBuilder.append("=")
            stringBuilder.append(indexedValue.value.second)
            // No "&" after the last pair. With no params left, the key input is just the url.
            if (indexedValue.index != params.size - 1) {
                stringBuilder.append("&")
            }
        }

        return stringBuilder.toString().a()
    }

    class Request(
        private  val method: Method,
        private val url: String,
        private val queryParams: Map<String , Any>?,
        private val bodyParams: Map<String, Any>?,
        private val cacheKey: String
    ) : g.k.b.b.b.i.a<String> {
        override fun a(): g.k.b.c.a<String, Exception> {
            // Any method other than GET is sent as a POST.
            return if (method == Method.GET) {
                BeerHttp.getSync(url, queryParams, bodyParams)
            } else {
                BeerHttp.postSync(url, queryParams, bodyParams)
            }
        }

        override fun getKey(): String {
            return cacheKey
        }
    }
}
