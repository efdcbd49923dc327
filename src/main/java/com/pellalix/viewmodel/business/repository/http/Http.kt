/*
 * init must give BeerHttp its log listeners and the gateway base path, and takes the application's
 * RequestBuilderFactory if it has one. Until init runs, no base path is set and no factory headers
 * or parameters are added. Every call strips null parameters, lets the factory decorate them and
 * build headers, and then sends. parse turns the raw BearResult into an HttpResult. The request
 * and response listeners are shared by all calls and run on each request and response in the order
 * they were added.
 */
package com.pellalix.viewmodel.business.repository.http

import android.app.Application
import app.cart.state.CartCountdownState
import app.common.service.config.env.AppInitializer
import app.config.AppEnvironment
import app.sdk.util.colors.NetworkUtils
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.pellalix.nirepository.repository.net.core.Method
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.repository.cache.HttpCacheRepository
import com.pellalix.viewmodel.net.http.BeerHttp
import com.pellalix.viewmodel.net.http.UnlessNetWorkException
import com.pellalix.viewmodel.net.model.BearResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.rentarex.factory.RequestBuilderFactory
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Gateway requests: every call carries the application's headers, goes to the gateway base path
 * over [BeerHttp] (through [HttpCacheRepository] when the cache state is visible) and answers the
 * envelope {code, msg, result} as [HttpResult].
 */
object Http {

    /**
     * Lets Java callers write Http.instance for this object.
     */
    @JvmField
    val instance: Http = this

    /** Headers that change between equal requests and so stay out of the cache key. */
    private val volatileHeaders = listOf("RID", "NT")

    private val gson = Gson()
    private var builderFactory: RequestBuilderFactory? = null
    /**
     * Copy-on-write lists, so a listener added while a request is being reported does not disturb
     * that iteration.
     */
    private val requestListeners = CopyOnWriteArrayList<(Request?) -> Unit>()
    private val responseListeners = CopyOnWriteArrayList<(Request?, Response?) -> Unit>()

    fun init(app: Application) {
        // This is null when the application does not implement RequestBuilderFactory. params then
        // passes the filtered map through unchanged and headers returns an empty map.
        builderFactory = app as? RequestBuilderFactory
        // addLogInterceptor resets the shared FuelManager, so the base path is set after it.
        BeerHttp.addLogInterceptor(
            { request -> requestListeners.forEach { it(request) } },
            { request, response -> responseListeners.forEach { it(request, response) } }
        ).setBasePath((app as AppInitializer).getGatewayUrl())
    }

    /**
     * Drops the cached answers, which belong to the session that was current when they came in.
     */
    fun reset() {
        HttpCacheRepository.instance.store.removeAll()
    }

    fun addRequestResponseListener(onRequest: (Request?) -> Unit, onResponse: (Request?, Response?) -> Unit) {
        requestListeners.add(onRequest)
        responseListeners.add(onResponse)
    }

    suspend fun <T> get(url: String, params: Map<String, Any?>, clazz: Class<T>, cacheState: CartCountdownState = CartCountdownState()): HttpResult<T> =
        send(Method.GET, url, params, clazz, cacheState)

    suspend fun <T> post(url: String, params: Map<String, Any?>, clazz: Class<T>, cacheState: CartCountdownState = CartCountdownState()): HttpResult<T> =
        send(Method.POST, url, params, clazz, cacheState)

    /**
     * request is the same POST as post, and fetch below is the same GET as get.
     */
    suspend fun <T> request(url: String, params: Map<String, Any?>, clazz: Class<T>, cacheState: CartCountdownState = CartCountdownState()): HttpResult<T> =
        send(Method.POST, url, params, clazz, cacheState)

    suspend fun <T> fetch(url: String, params: Map<String, Any?>, clazz: Class<T>, cacheState: CartCountdownState = CartCountdownState()): HttpResult<T> =
        send(Method.GET, url, params, clazz, cacheState)

    /** Sends the parameters as a JSON body. */
    suspend fun <T> requestPlain(url: String, params: Map<String, Any?>, clazz: Class<T>): HttpResult<T> {
        // This skips both the cache and the GET/POST choice, but the same null filtering and
        // decoration still apply.
        val body = params(url, params)
        return parse(BeerHttp.json(url, body, headers(url)), clazz)
    }

    suspend fun <T> upload(url: String, params: Map<String, Any?>, fileKey: String, file: File, clazz: Class<T>): HttpResult<T> {
        val body = params(url, params)
        return parse(BeerHttp.upload(url, body, headers(url), file, fileKey), clazz)
    }

    /** Saves the file at [url] (usually absolute) to [path]; true when it arrived whole. */
    suspend fun download(url: String, path: String, onProgress: ((Long, Long) -> Unit)? = null): Boolean =
        BeerHttp.download(url, path, null, null, onProgress)

    private suspend fun <T> send(method: Method, url: String, params: Map<String, Any?>, clazz: Class<T>, cacheState: CartCountdownState): HttpResult<T> {
        val body = params(url, params)
        val headers = headers(url)
        // A visible cache state sends the call through HttpCacheRepository on the IO dispatcher
        // for either method, passing volatileHeaders so they stay out of the key. Otherwise GET
        // goes out as GET and any other Method goes out as POST.
        val bear = when {
            cacheState.isVisible() -> withContext(Dispatchers.IO) {
                HttpCacheRepository.instance.fetchWithCache(method, url, body, headers, volatileHeaders, cacheState).result
            }
            method == Method.GET -> BeerHttp.get(url, body, headers)
            else -> BeerHttp.post(url, body, headers)
        }
        return parse(bear, clazz)
    }

    @Suppress("UNCHECKED_CAST")
    private fun params(url: String, params: Map<String, Any?>): Map<String, Any> {
        // Drops null values, e.g. {page=1, q=null} becomes {page=1}; the cast holds because no
        // null value is left.
        val present = params.filterValues { it != null } as Map<String, Any>
        return builderFactory?.decorateParams(url, present) ?: present
    }

    /**
     * The factory builds the headers starting from an empty map; without a factory, no extra
     * headers are passed.
     */
    private fun headers(url: String): Map<String, Any> = builderFactory?.buildHeaders(url, mapOf()) ?: mapOf()

    private fun <T> parse(bear: BearResult, clazz: Class<T>): HttpResult<T> {
        if (!bear.isSuccess) {
            // On failure, if the device's network type reads NONE, UnlessNetWorkException replaces
            // the transport error and its message becomes msg. Otherwise msg is the transport
            // error's message, or 请求失败 when there is none.
            val offline = NetworkUtils.getNetworkType(AppEnvironment.getConfig().context()) == "NONE"
            val error = if (offline) UnlessNetWorkException() else bear.error
            return HttpResult(HttpResult.HTTP_ERROR, error?.message ?: "请求失败", null, error)
        }
        return try {
            val json = JsonParser.parseString(bear.result).asJsonObject
            // Reads a field as text: a number such as "code":200 reads as "200", and a missing or
            // JSON-null field reads as "".
            val text = { name: String -> json.get(name)?.takeUnless { it.isJsonNull }?.asString ?: "" }
            HttpResult(text("code"), text("msg"), gson.fromJson(json.get("result"), clazz))
        } catch (e: Exception) {
            HttpResult(HttpResult.JSON_ERROR, "数据解析失败", null, e)
        }
    }
}
