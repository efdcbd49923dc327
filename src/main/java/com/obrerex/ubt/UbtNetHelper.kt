/*
 * Posts JSON payloads over HTTP with Fuel and parses the replies with Gson into BaseResponse
 * objects. Each call suspends until the response arrives, then passes the result to exactly one of
 * its two callbacks. Addresses go through onThisMachine first. sendEvent logs the whole response
 * and any failure, while postClientEvent logs nothing.
 */
package com.obrerex.ubt

import app.ubt.base.logE
import app.ubt.base.model.BaseResponse
import app.ubt.base.model.ClientSession
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.httpPost
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader

object UbtNetHelper {

    class GsonDeserializer(private val gson: Gson) : ResponseDeserializable<BaseResponse<String>> {
        override fun deserialize(reader: Reader): BaseResponse<String>? {
            // The TypeToken subclass keeps the String type argument, so Gson builds
            // BaseResponse<String> rather than a raw type.
            return gson.fromJson(reader, ResponseTypeToken().type)
        }

        class ResponseTypeToken : TypeToken<BaseResponse<String>>()
    }

    suspend fun sendEvent(
        params: String, success: (BaseResponse<String>) -> Unit,
        failure: (error: FuelError) -> Unit
    ) {
        val url = onThisMachine("https://api.example/ubt/api/event")

        url.httpPost()
            .body(params)
            .header("content-type", "application/json;charset=utf-8")
            .awaitResponseResult(GsonDeserializer(Gson()))
            .run {
                "$this".logE()
                // third is Fuel's Result. Success gets the parsed body. Failure gets a FuelError,
                // which Fuel uses for network errors, non-2xx statuses and parse errors.
                third.fold(
                    success = {
                        success.invoke(it)
                    },
                    failure = {
                        "response error : $it".logE()
                        failure.invoke(it)
                    }
                )
            }
    }

    /**
     * Posts the client (device) event; success gets the session the server opened.
     */
    suspend fun postClientEvent(
        params: String, success: (BaseResponse<ClientSession>) -> Unit,
        failure: (error: FuelError) -> Unit
    ) {
        // Same request shape as sendEvent, but with no logging. The reply is parsed as
        // BaseResponse<ClientSession> through an inline TypeToken.
        onThisMachine("https://api.example/ubt/api/client").httpPost()
            .body(params)
            .header("content-type", "application/json;charset=utf-8")
            .awaitResponseResult(object : ResponseDeserializable<BaseResponse<ClientSession>> {
                override fun deserialize(reader: Reader): BaseResponse<ClientSession>? =
                    Gson().fromJson(reader, object : TypeToken<BaseResponse<ClientSession>>() {}.type)
            })
            .third.fold(success = { success.invoke(it) }, failure = { failure.invoke(it) })
    }

    // The setting gateway.url points the tracker's address at the gateway on this machine too.
    private fun onThisMachine(url: String) =
        System.getProperty("gateway.url")?.let { url.replace(Regex("^https://[^/]+"), it) } ?: url
}
