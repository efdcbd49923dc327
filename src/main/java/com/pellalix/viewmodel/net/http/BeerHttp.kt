/*
 * Wraps the Fuel HTTP client in a singleton, so callers pass nullable parameter and header maps
 * and get back a BearResult, a plain Result or a success flag. Each method turns a null map into
 * an empty list or map before building the request. Suspending methods await the response, and
 * most of them convert it through toBearResult. setBasePath and addLogInterceptor change the
 * shared FuelManager.instance, so they affect every later request from any method.
 * addLogInterceptor resets that manager, so settings other than base path, headers and params made
 * before it are lost.
 */
package com.pellalix.viewmodel.net.http

import com.alibaba.fastjson.JSON
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.coroutines.awaitByteArrayResult
import com.github.kittinunf.fuel.coroutines.awaitStringResponseResult
import com.github.kittinunf.fuel.httpDownload
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpPut
import com.github.kittinunf.fuel.httpUpload
import com.github.kittinunf.result.Result
import com.pellalix.viewmodel.net.model.BearResult
import com.github.kittinunf.fuel.util.decodeBase64ToString
import java.io.File
import java.util.HashMap

object BeerHttp {

    /**
     * Params become query parameters through httpGet, so mapOf("page" to 1) sends page=1 on the
     * URL.
     */
    suspend fun get(url: String, params: Map<String, Any>?, headers: Map<String, Any>?): BearResult {
        return url.httpGet(params?.toList() ?: listOf())
                .header(headers ?: mapOf())
                .awaitStringResponseResult()
                .toBearResult()
    }

    //同步 Get 请求
    fun getSync(url: String, params: Map<String, Any>?, headers: Map<String, Any>?): Result<String, Exception> =
            url.httpGet(params?.toList() ?: listOf())
                    .header(headers ?: mapOf())
                    .responseString().third as Result<String, Exception>

    /**
     * Params are handed to httpPost as parameter pairs, not as a JSON body; use json for that.
     */
    suspend fun post(url: String, params: Map<String, Any>?, headers: Map<String, Any>?): BearResult {
        return url.httpPost(params?.toList() ?: listOf())
                .header(headers ?: mapOf())
                .awaitStringResponseResult()
                .toBearResult()
    }

    //同步 Post 请求
    fun postSync(url: String, params: Map<String, Any>?, headers: Map<String, Any>?): Result<String, Exception> =
            url.httpPost(params?.toList() ?: listOf())
                    .header(headers ?: mapOf())
                    .responseString().third as Result<String, Exception>

    //Post Json
    suspend fun json(url: String, params: Map<String, Any>?, headers: Map<String, Any>?): BearResult {
        // A null map becomes an empty HashMap, so the body is then the text {}.
        val jsonParams = params?: HashMap()
        // The same map goes in as request parameters and, below, is serialized by fastjson into
        // the body; jsonBody also sets a JSON content type.
        return url.httpPost(params?.toList() ?: listOf())
                .header(headers ?: mapOf())
                .let { it.jsonBody(JSON.toJSONString(jsonParams)) }
                .awaitStringResponseResult()
                .toBearResult()
    }

    //下载文件，成功时返回 true
    suspend fun download(
            url: String, pathname: String,
            params: Map<String, Any>?, headers: Map<String, Any>?,
            progressCallback: ((Long, Long) -> Unit)?
    ): Boolean {
        // Fuel writes the body to the file at pathname, and any failure is reduced to false with
        // its error dropped.
        return url.httpDownload(params?.toList() ?: listOf())
                .fileDestination { _, _ -> File(pathname) }
                .responseProgress { readBytes: Long, totalBytes: Long ->
                    progressCallback?.invoke(readBytes, totalBytes)
                }
                .header(headers ?: mapOf())
                .awaitByteArrayResult()
                .let { it is Result.Success }
    }

    /**
     * Same shape as post, only with the PUT method.
     */
    suspend fun put(url: String, params: Map<String, Any>?, headers: Map<String, Any>?): BearResult {
        return url.httpPut(params?.toList() ?: listOf())
                .header(headers ?: mapOf())
                .awaitStringResponseResult()
                .toBearResult()
    }

    //上传文件，fileKey 为空时使用默认的字段名
    suspend fun upload(url: String, params: Map<String, Any>?, headers: Map<String, Any>?, file: File, fileKey: String): BearResult {
        // Params are sent along with the multipart upload, and the file part is added to the same
        // request.
        return url.httpUpload(params?.toList() ?: emptyList())
                .apply {
                    add {
                        // Without a name, FileDataPart falls back to its own default field name.
                        if (fileKey.isEmpty()) FileDataPart(file) else FileDataPart(file, fileKey)
                    }
                }
                .header(headers ?: mapOf())
                .awaitStringResponseResult()
                .toBearResult()
    }

    fun setBasePath(path: String): BeerHttp {
        // Sets the path on the shared manager, so every later relative URL resolves against it;
        // returns this for chaining.
        FuelManager.instance.basePath = path
        return this
    }

    //简单的请求/响应日志拦截
    fun addLogInterceptor(requestLogAction: (Request)->Unit, responseLogAction: (Request, Response)->Unit): BeerHttp {
        // Resets the shared FuelManager before the interceptors are added, keeping the base
        // path, base headers and base parameters already configured.
        val savedBasePath = FuelManager.instance.basePath
        val savedBaseHeaders = FuelManager.instance.baseHeaders
        val savedBaseParams = FuelManager.instance.baseParams
        // reset returns the manager to defaults, including earlier interceptors, so calling this
        // method twice does not log each request twice.
        FuelManager.instance.reset()
        FuelManager.instance.basePath = savedBasePath
        FuelManager.instance.baseHeaders = savedBaseHeaders
        FuelManager.instance.baseParams = savedBaseParams

        // Logs first, then hands the request on; without the next call the chain would stop there.
        FuelManager.instance.addRequestInterceptor {next ->
            {request:Request ->
                requestLogAction(request)
               next(request)
            }
        }

        // Logs each response before passing it down the rest of the chain.
        FuelManager.instance.addResponseInterceptor(){next ->
            {request:Request, response:Response ->
                 responseLogAction(request,response)
                next(request,response)
            }
        }

        return this
    }

    /**
     * The decoder's nullable result is returned as it is.
     */
    fun convert(str: String): String? =
            str.decodeBase64ToString()

    private fun Triple<Request, Response, Result<String, FuelError>>.toBearResult(): BearResult {
        return when (val result = this.third) {
            is Result.Success -> {
                BearResult(result.value, true, null)
            }

            is Result.Failure -> {
                // On failure the body becomes the text {}, paired with false and the error's
                // underlying exception.
                BearResult("{}", false, result.error.exception)
            }
        }
    }
}
