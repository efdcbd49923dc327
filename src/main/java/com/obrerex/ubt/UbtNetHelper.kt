package com.obrerex.ubt

import app.ubt.base.logE
import app.ubt.base.model.BaseResponse
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.httpPost
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader

object UbtNetHelper {

    /**
     * Parses the whole body as a BaseResponse with String data. A body of another shape gives null
     * or a Gson exception, which the caller sees.
     */
    class GsonDeserializer(private val gson: Gson) : ResponseDeserializable<BaseResponse<String>> {
        override fun deserialize(reader: Reader): BaseResponse<String>? {
            return gson.fromJson(reader, ResponseTypeToken().type)
        }

        /**
         * Subclassing TypeToken keeps the generic argument at runtime, so Gson builds
         * BaseResponse<String> instead of a raw type.
         */
        class ResponseTypeToken : TypeToken<BaseResponse<String>>()
    }

    /**
     * Exactly one callback runs, inside this suspend call and before it returns.
     */
    suspend fun sendEvent(
        params: String, success: (BaseResponse<String>) -> Unit,
        failure: (error: FuelError) -> Unit
    ) {
        val url = "https://api.example/ubt/api/event"

        url.httpPost()
            .body(params)
            .header("content-type", "application/json;charset=utf-8")
            .awaitResponseResult(GsonDeserializer(Gson()))
            .run {
                "$this".logE()
                // Only transport or parse errors reach failure. A response whose body reports an
                // error still goes to success.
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
}
