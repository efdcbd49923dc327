/*
 * Carries a string result, success flag and optional failure cause.
 */
package com.pellalix.viewmodel.net.model

data class BearResult(val result: String, val isSuccess: Boolean, val error: Throwable? = null)
