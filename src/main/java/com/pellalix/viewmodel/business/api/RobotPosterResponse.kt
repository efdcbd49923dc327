/*
 * Wraps one nullable data string, which defaults to an empty string.
 */
package com.pellalix.viewmodel.business.api

import androidx.annotation.Keep

@Keep
data class RobotPosterResponse (
    val data: String? = ""
)
