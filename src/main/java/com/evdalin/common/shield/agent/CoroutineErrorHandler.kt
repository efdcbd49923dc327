/*
 * Handles uncaught coroutine exceptions by logging each one through LogUtil and posting it to
 * Bugly as a caught exception.
 */
package com.evdalin.common.shield.agent

import com.pellalix.viewmodel.business.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key is supplied by the caller, and CommonLightAgent passes CoroutineExceptionHandler.Key.
 */
class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtil.logThrowable(exception)
        CrashReport.postCatchedException(exception)
    }
}
