/*
 * Holds a countdown split into days, hours, minutes and seconds, with a description.
 */
package com.pellalix.viewmodel.business.model

data class CountDownModel(
    val desc: String,
    val day: Int,
    val hour: Int,
    val minute: Int,
    val second: Int
)
