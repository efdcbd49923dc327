package com.pellalix.viewmodel.business.log

import com.pellalix.viewmodel.business.repository.http.Http

import g.s.m.c.d.c

import q.a.a

object LogUtil {

    var tag = "Pikachu"
    var enabled: Boolean = false

    /**
     * Listeners are registered only when enabled, so calling init(true) more than once adds
     * duplicate request and response logging.
     */
    fun init(enabled: Boolean) {
        LogUtil.enabled = enabled
        if (enabled) {
            a.a(c())
            Http.addRequestResponseListener({ req ->
                logMessage("Request Url -> ${g.a.b.a.toJSONString(req?.url ?: "Empty Url")}")
                // The elvis fallback applies only if toJSONString returns null, not when the
                // headers are null.
                logMessage("Request Headers -> ${g.a.b.a.toJSONString(req?.a()) ?: "Empty Headers"}")
                logMessage("Request Parameters -> ${g.a.b.a.toJSONString(req?.parameters?.toMap()) ?: "Empty Parameters"}")
            }) { req, res ->
                // Only JSON responses are logged; a missing Content-Type header counts as JSON
                if (res?.c()?.get("Content-Type")?.all { it.contains("application/json") } != false) {
                    logMessage("Response Result -> ${String(res?.b() ?: "Empty Result".toByteArray(Charsets.UTF_8), Charsets.UTF_8)}")
                    // A response without either timing header skips the cost line; the body has
                    // already been logged.
                    val received = res!!.c()["X-Android-Received-Millis"].firstOrNull() ?: return@addRequestResponseListener
                    val sent = res.c()["X-Android-Sent-Millis"].firstOrNull() ?: return@addRequestResponseListener
                    // Non-numeric timing values throw on toLong and are dropped, so no cost is
                    // logged.
                    try {
                        // Example: received 1500 and sent 1200 give a cost of 300 ms.
                        val cost = received.toLong() - sent.toLong()
                        logMessage("cost -> $cost ms,request : ${req?.url}")
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            a.a(g.s.m.c.d.a())
        }
    }

    /**
     * Every log call checks enabled, so all output is suppressed until init(true).
     */
    fun logMessage(msg: String?) {
        if (enabled) {
            a.a(tag).a(msg ?: "msg is null")

        }
    }

    fun logThrowable(throwable: Throwable?) {
        if (enabled) {
            a.a(tag).a(throwable)
        }
    }

    fun logObject(any: Any?) {
        if (enabled) {
            if (any == null) {
                a.a(tag).a("msg is null")
            } else {
                a.a(tag).a("${g.a.b.a.toJSONString(any)}")
            }

        }
    }
}
