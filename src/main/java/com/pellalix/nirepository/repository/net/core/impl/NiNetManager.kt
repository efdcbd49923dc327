/*
 * NiNetManager carries out RequestFactory calls over Fuel, with the constructor's builderFactory
 * shaping each request. In every call it decorates the params, builds the headers and signs the
 * URL with those params, on Dispatchers.IO. It then sends a GET, a JSON POST or a POST download
 * and folds Fuel's Result into ResponseString or ResponseBytes with the HTTP status code.
 * setBuilderFactory only registers a logging interceptor on the shared FuelManager.instance, using
 * the factory passed to it.
 */
package com.pellalix.nirepository.repository.net.core.impl

import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.coroutines.awaitStringResponseResult
import com.github.kittinunf.fuel.httpDownload
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import com.pellalix.nirepository.repository.net.core.Method
import net.rentarex.factory.RequestBuilderFactory
import net.rentarex.factory.RequestFactory
import net.rentarex.response.ResponseBytes
import net.rentarex.response.ResponseString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import kotlin.text.Charsets

/**
 * 请求管理实现
 */
class NiNetManager(
    private val builderFactory: RequestBuilderFactory
) : RequestFactory {

    /**
     * The decorated params reach only signUrl, and no body is attached to the GET, so they go to
     * the server only through whatever URL signUrl returns.
     */
    override suspend fun get(
        path: String,
        bodyMap: Map<String, Any>,
        headerMap: Map<String, Any>
    ): ResponseString {
        return withContext(Dispatchers.IO) {
            val body = builderFactory.decorateParams(path, bodyMap)
            val header = builderFactory.buildHeaders(path, headerMap)
            val request = builderFactory
                .signUrl(path, Method.GET, body)
                .httpGet()
                .header(header)
            // The call suspends until Fuel finishes, and the destructuring drops the request and
            // keeps the response and the result.
            val (_, response, result) = request.awaitStringResponseResult()
            // The when covers both Result subclasses, and its value becomes the result of
            // withContext and so of get.
            when (result) {
                is Result.Success -> {
                    ResponseString.Success(response.statusCode, result.get())
                }
                is Result.Failure -> {
                    // Fuel's default validation also turns error statuses into Failure, so callers
                    // still receive the status code next to the exception.
                    ResponseString.Failure(response.statusCode, result.error.exception)
                }
            }
        }
    }

    /**
     * The interceptor goes on FuelManager.instance, which the httpGet, httpPost and httpDownload
     * extensions use, so it sees every request this class sends.
     */
    override fun setBuilderFactory(builderFactory: RequestBuilderFactory) {
        // Logs every request and its response when the factory has logging enabled
        FuelManager.instance.addResponseInterceptor { next ->
            { request, response ->
                if (builderFactory.isDebug()) {
                    builderFactory.log(StringBuilder().run {
                        appendln("--------------------------------------------------------------->")
                        appendln("--> ${request.method} : ${request.url}")
                        appendln("--> Header : ${JSONObject().run {
                            request.headers.transformIterate({ key, value ->
                                put(key, value)
                            })
                            this
                        }}")
                        // The request body is decoded with the last Content-Type header value,
                        // while the response data is always read as UTF-8.
                        appendln("--> Body : ${request.body.asString(request["Content-Type"].lastOrNull())}")
                        appendln("--> Response : ${response.data.toString(Charsets.UTF_8)}")
                    }.toString())
                }
                // Calling next passes the response on down the chain, and without it the response
                // would never reach the caller.
                next(request, response)
            }
        }
    }

    override suspend fun post(
        path: String,
        bodyMap: Map<String, Any>,
        headerMap: Map<String, Any>
    ): ResponseString {
        return withContext(Dispatchers.IO) {
            val body = builderFactory.decorateParams(path, bodyMap)
            val header = builderFactory.buildHeaders(path, headerMap)
            // The same params map feeds both signUrl and the JSON body that is attached next.
            val request = builderFactory
                .signUrl(path, Method.POST, body)
                .httpPost()
                .jsonBody(JSONObject(body).toString())
                .header(header)
            val (_, response, result) = request.awaitStringResponseResult()
            when (result) {
                is Result.Success -> {
                    ResponseString.Success(response.statusCode, result.get())
                }
                is Result.Failure -> {
                    ResponseString.Failure(response.statusCode, result.error.exception)
                }
            }
        }
    }

    /**
     * path is the endpoint to sign, while pathname is the local file that the downloaded bytes are
     * written to.
     */
    override suspend fun requestWithProgress(
        path: String,
        pathname: String,
        headerMap: Map<String, Any>,
        bodyMap: Map<String, Any>,
        progressCallback: ((Long, Long) -> Unit)?
    ): ResponseBytes {
        return withContext(Dispatchers.IO) {
            val body = builderFactory.decorateParams(path, bodyMap)
            val header = builderFactory.buildHeaders(path, headerMap)
            // The destination ignores the response and the request, so every call to this method
            // writes to the same pathname.
            val filePathWrapper: (Response, Request) -> File = { _, _ ->
                File(pathname)
            }
            // The wrapper lets callers pass a null callback while Fuel still gets a non-null
            // listener.
            val progressCallbackWrapper: (Long, Long) -> Unit = { readBytes, totalBytes ->
                progressCallback?.invoke(readBytes, totalBytes)
            }
            val request = builderFactory
                .signUrl(path, Method.POST, body)
                .httpDownload(method = com.github.kittinunf.fuel.core.Method.POST)
                .fileDestination(filePathWrapper)
                .responseProgress(progressCallbackWrapper)
                .jsonBody(JSONObject(body).toString())
                .header(header)
            // response() blocks rather than suspends, and running it inside Dispatchers.IO keeps
            // that wait off the caller's thread.
            val (_, response, result) = request.response()
            when (result) {
                is Result.Success -> {
                    ResponseBytes.Success(response.statusCode, result.get())
                }
                is Result.Failure -> {
                    ResponseBytes.Failure(response.statusCode, result.error.exception)
                }
            }
        }
    }
}
