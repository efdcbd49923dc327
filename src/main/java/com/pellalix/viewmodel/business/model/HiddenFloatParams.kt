/*
 * Pairs a list of names with a time, defaulting to an empty list and zero.
 */
package com.pellalix.viewmodel.business.model

data class HiddenFloatParams(
    val names: List<String> = ArrayList(),
    val time:Long = 0
)
