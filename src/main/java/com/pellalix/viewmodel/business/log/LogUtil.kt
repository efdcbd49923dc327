/*
 * Sends app logging through Timber under one shared tag, gated by the enabled flag. init must run
 * first, because it stores the flag and plants a tree. When logging is enabled, init also
 * registers an Http listener that logs each request and each JSON response, along with its
 * round-trip time. The log, logError and exception helpers simply forward to the core methods.
 */
package com.pellalix.viewmodel.business.log

import com.pellalix.viewmodel.business.repository.http.Http

import app.logging.FileLogTree
import app.logging.LogcatTree
import com.alibaba.fastjson.JSON

import timber.log.Timber

object LogUtil {

    /**
     * Returns this same object, for callers that expect an instance accessor.
     */
    val instance get() = this

    var tag = "Pikachu"
    var enabled: Boolean = false

    /**
     * Each call plants another tree, so calling init more than once duplicates output.
     */
    fun init(enabled: Boolean) {
        LogUtil.enabled = enabled
        if (enabled) {
            Timber.plant(LogcatTree())
            Http.addRequestResponseListener({ req ->
                logMessage("Request Url -> ${JSON.toJSONString(req?.url ?: "Empty Url")}")
                logMessage("Request Headers -> ${JSON.toJSONString(req?.headers) ?: "Empty Headers"}")
                logMessage("Request Parameters -> ${JSON.toJSONString(req?.parameters?.toMap()) ?: "Empty Parameters"}")
            }) { req, res ->
                // Only JSON responses are logged; a missing Content-Type header counts as JSON
                if (res?.headers?.get("Content-Type")?.all { it.contains("application/json") } != false) {
                    logMessage("Response Result -> ${String(res?.data ?: "Empty Result".toByteArray(Charsets.UTF_8), Charsets.UTF_8)}")
                    // If either timing header is missing, the listener returns here and skips only
                    // the cost line.
                    val received = res?.headers?.get("X-Android-Received-Millis")?.firstOrNull() ?: return@addRequestResponseListener
                    val sent = res?.headers?.get("X-Android-Sent-Millis")?.firstOrNull() ?: return@addRequestResponseListener
                    try {
                        // For example, received 1500 and sent 1200 give 300 ms; a non-numeric
                        // header throws, and the exception is silently ignored.
                        val cost = received.toLong() - sent.toLong()
                        logMessage("cost -> $cost ms,request : ${req?.url}")
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            // When disabled, a file tree is planted, but the methods below still log nothing
            // because they check enabled.
            Timber.plant(FileLogTree())
        }
    }

    fun logMessage(msg: String?) {
        if (enabled) {
            Timber.tag(tag).d(msg ?: "msg is null")

        }
    }

    fun logThrowable(throwable: Throwable?) {
        if (enabled) {
            Timber.tag(tag).e(throwable)
        }
    }

    fun logObject(any: Any?) {
        if (enabled) {
            if (any == null) {
                Timber.tag(tag).d("msg is null")
            } else {
                Timber.tag(tag).d("${JSON.toJSONString(any)}")
            }

        }
    }

    fun log(msg: String?) = logMessage(msg)

    fun logError(throwable: Throwable?) = logThrowable(throwable)

    fun exception(throwable: Throwable?) = logThrowable(throwable)
}
