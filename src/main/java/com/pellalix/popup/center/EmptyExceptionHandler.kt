/*
 * A coroutine exception handler that silently drops every exception. The constructor key sets
 * which context slot it fills.
 */
package com.pellalix.popup.center

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class EmptyExceptionHandler constructor(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions from the dialog's coroutines are ignored.
    }
}
