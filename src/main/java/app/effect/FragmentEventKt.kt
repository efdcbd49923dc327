/*
 * Wraps LiveEventBus so that fragments subscribe to keyed events bound to their lifecycle, and so
 * that any code can post to a key. The Fragment extensions pass the fragment itself as lifecycle
 * owner to observeLifecycle, which picks sticky or normal observation. Sticky observers also
 * receive the last value posted before they subscribe.
 */
package app.effect

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.jeremyliao.liveeventbus.LiveEventBus

fun <T> Fragment.observeEvent(
    key: String,
    type: Class<T>,
    sticky: Boolean = false,
    cb: (T) -> Unit) = observeLifecycle(this, key, type, sticky, cb)

/**
 * This is the untyped variant: values arrive as Any?, so the callback must check or cast them.
 */
fun Fragment.observeEvent(
    key: String,
    sticky: Boolean = false,
    cb: (Any?) -> Unit) = observeLifecycle(this, key, sticky, cb)

fun <T> observeLifecycle(
    lifecycleOwner: LifecycleOwner,
    key: String,
    type: Class<T>,
    sticky: Boolean,
    cb: (T) -> Unit
) {
    LiveEventBus.get(key, type).apply {
        if (sticky) observeSticky(lifecycleOwner) {
            cb.invoke(it)
        } else observe(lifecycleOwner) {
            cb.invoke(it)
        }
    }
}


fun observeLifecycle(
    lifecycleOwner: LifecycleOwner,
    key: String,
    sticky: Boolean,
    cb: (Any?) -> Unit
) {
    LiveEventBus.get<Any?>(key).apply {
        if (sticky) observeSticky(lifecycleOwner) {
            cb.invoke(it)
        } else observe(lifecycleOwner) {
            cb.invoke(it)
        }
    }
}

/**
 * Null is the default payload, so posting a key alone works as a bare signal.
 */
fun postEvent(key: String, value: Any? = null) {
    LiveEventBus.get<Any?>(key).post(value)
}
