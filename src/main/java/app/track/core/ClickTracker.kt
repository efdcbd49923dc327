/*
 * Nothing is sent until start has been called. After that, started stays true for the life of the
 * process, and trackClick is the same call under another name.
 */
package app.track.core

import com.obrerex.ubt.UbtManger
import com.pellalix.viewmodel.business.log.LogUtil

/**
 * Click tracking: once started, each tracked click is written to the log and sent to the tracker with its page and values.
 */
object ClickTracker {

    /**
     * Returns the object itself, for callers written against an instance getter.
     */
    val instance get() = this

    private var started = false

    fun start() {
        started = true
    }

    fun track(code: String, page: Any?, values: Map<String, Any?> = emptyMap()) {
        if (started) {
            LogUtil.logMessage("click $code $page $values")
            // A null page is sent as "null", and each value is turned into text the same way, e.g.
            // 3 becomes "3" and null becomes "null".
            UbtManger.sendClick(code, page.toString(), HashMap(values.mapValues { it.value.toString() }))
        }
    }

    fun trackClick(code: String, page: Any?, values: Map<String, Any?> = emptyMap()) = track(code, page, values)
}
