/*
 * Overloads of observeEvent and postEvent that cast values to a chosen type or take the owner as
 * an argument, all handing off to observeLifecycle and the Any? postEvent.
 */
package app.effect

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * The other call forms of observeEvent/postEvent (FragmentEventKt.kt): an explicit value type
 * without a Class, and the owner passed as an argument.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.observeEvent(
    key: String,
    sticky: Boolean = false,
    cb: (T) -> Unit) = observeLifecycle(this, key, sticky) { cb.invoke(it as T) }

fun observeEvent(
    lifecycleOwner: LifecycleOwner,
    key: String,
    sticky: Boolean = false,
    cb: (Any?) -> Unit) = observeLifecycle(lifecycleOwner, key, sticky, cb)

/**
 * JvmName keeps this from clashing on the JVM with the untyped overload, which has the same erased
 * signature. The cast to T is unchecked, so a wrong T fails only where the value is used.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("observeEventOf")
fun <T> observeEvent(
    lifecycleOwner: LifecycleOwner,
    key: String,
    sticky: Boolean = false,
    cb: (T) -> Unit) = observeLifecycle(lifecycleOwner, key, sticky) { cb.invoke(it as T) }

/**
 * Widens the value to Any? and hands it to the postEvent that takes Any?, under its own JVM name.
 */
@JvmName("postEventOf")
fun <T> postEvent(key: String, value: T? = null) = postEvent(key, value as Any?)
