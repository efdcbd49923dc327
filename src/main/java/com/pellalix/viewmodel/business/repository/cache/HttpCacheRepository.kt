/*
 * Runs GET or POST requests synchronously through BeerHttp and can serve or store their response
 * bodies in a string cache. The cache is built from getCacheDirPath, the name "HttpCache" and an
 * Android memory cache. fetchWithCache derives a key from the url and the parameters that are not
 * ignored. It reads the ExpirableCache when the supplied state allows, and otherwise, or after a
 * failed cached result, it makes a live Request fetch. Successful responses are written back, and
 * each outcome is returned as a CacheBearResult together with its key.
 */
package com.pellalix.viewmodel.business.repository.cache

import app.cart.state.CacheStore
import app.cart.state.CartCountdownState
import com.github.kittinunf.fuse.android.defaultAndroidMemoryCache
import com.github.kittinunf.fuse.core.Cache
import com.github.kittinunf.fuse.core.CacheBuilder
import com.github.kittinunf.fuse.core.Config
import com.github.kittinunf.fuse.core.StringDataConvertible
import com.github.kittinunf.fuse.core.fetch.Fetcher
import com.github.kittinunf.fuse.core.scenario.ExpirableCache
import com.github.kittinunf.fuse.core.scenario.put
import com.github.kittinunf.fuse.util.md5
import com.github.kittinunf.result.Result
import com.pellalix.nirepository.repository.net.core.Method
import com.pellalix.viewmodel.net.http.BeerHttp
import com.pellalix.viewmodel.net.model.BearResult
import com.pellalix.viewmodel.net.model.CacheBearResult

class HttpCacheRepository private constructor() : CacheStore<String> {
    companion object {
        /**
         * One shared instance, created on first access under a lock; the private constructor means
         * the store is built only once.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpCacheRepository() }
    }

    override val store: Cache<String> = createStore()

    /**
     * Adds expiry-aware reads on top of store; both refer to the same underlying cache.
     */
    val cache: ExpirableCache<String> = ExpirableCache(store)

    override fun createStore(): Cache<String> {
        return CacheBuilder.build(Config(getCacheDirPath(), getCacheName(), StringDataConvertible()) { memCache = defaultAndroidMemoryCache() })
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
        // The cache is read only when the state is visible and not selected; in any other case the
        // request goes straight to the network.
        if (conf.isVisible() && !conf.isSelected()) {
            // getTimeout and isChecked are passed to getWithSource, which on a miss fetches
            // through the Request whose key is cacheKey.
            val result = cache.getWithSource(Request(method, url, queryParams, bodyParams, cacheKey), conf.getTimeout(), conf.isChecked())

            val bear: BearResult = toBearResult(result.first)

            if (bear.isSuccess) {
                return CacheBearResult(cacheKey, toBearResult(result.first))
            } else {
                // On failure the entry under cacheKey is removed, and control falls through to a
                // fresh fetch below.
                cache.remove(cacheKey)
            }
        }

        val result = Request(method, url, queryParams, bodyParams, cacheKey).fetch()

        val newBear = toBearResult(result)

        // Only successes are stored, and only when the state is visible; isSelected does not block
        // writing.
        if (newBear.isSuccess && conf.isVisible()) {
            cache.put(cacheKey, newBear.result)
        }

        return CacheBearResult(cacheKey, newBear)
    }

    private fun toBearResult(s: Result<String, Exception>): BearResult {
        // Failures become an empty JSON object body with the exception kept in error, so callers
        // must check isSuccess.
        return when (s) {
            is Result.Success -> BearResult(result = s.value, isSuccess = true, error = null)
            is Result.Failure -> BearResult(result = "{}", isSuccess = false, error = s.error)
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

        // Query and body parameters merge into one map; a name present in both keeps the body
        // value.
        val params = HashMap<String, Any>()

        queryParams?.let {
            params.putAll(it)
        }

        bodyParams?.let {
            params.putAll(it)
        }

        // Ignored names are dropped from both sources, so those parameters never change the key.
        for (ignoreParamName in ignoreParams) {
            params.remove(ignoreParamName)
        }

        // Example: url "u" with a=1 and b=2 builds "ua=1&b=2" before hashing; pair order follows
        // HashMap iteration, and no separator comes before the first pair.
        for (indexedValue in params.toList().withIndex()) {
            stringBuilder.append(indexedValue.value.first)
            stringBuilder.append("=")
            stringBuilder.append(indexedValue.value.second)
            if (indexedValue.index != params.size - 1) {
                stringBuilder.append("&")
            }
        }

        return stringBuilder.toString().md5()
    }

    class Request(
        private  val method: Method,
        private val url: String,
        private val queryParams: Map<String , Any>?,
        private val bodyParams: Map<String, Any>?,
        private val cacheKey: String
    ) : Fetcher<String> {
        override fun fetch(): Result<String, Exception> {
            // Any method other than GET is sent as a POST.
            return if (method == Method.GET) {
                BeerHttp.getSync(url, queryParams, bodyParams)
            } else {
                BeerHttp.postSync(url, queryParams, bodyParams)
            }
        }

        /**
         * The fetcher key equals cacheKey, so a fetched value lands under the entry that
         * fetchWithCache reads and removes.
         */
        override val key: String
            get() = cacheKey
    }
}
