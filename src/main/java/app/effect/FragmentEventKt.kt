package app.effect

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import g.p.a.a

fun <T> Fragment.observeEvent(
    key: String,
    type: Class<T>,
    sticky: Boolean = false,
    cb: (T) -> Unit) = observeLifecycle(this, key, type, sticky, cb)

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
    a.a(key, type).apply {
        // sticky picks a(...) and otherwise b(...) on the same channel registered under key.
        if (sticky) a(lifecycleOwner) {
            cb.invoke(it)
        } else b(lifecycleOwner) {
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
    a.a(key).apply {
        if (sticky) a(lifecycleOwner) {
            cb.invoke(it)
        } else b(lifecycleOwner) {
            cb.invoke(it)
        }
    }
}

fun postEvent(key: String, value: Any? = null) {
    // Posts to the untyped channel for key; value may be null.
    a.a(key).a(value)
}
