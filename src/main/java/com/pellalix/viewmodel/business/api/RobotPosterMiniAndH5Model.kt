/*
 * Holds an H5 link and a mini-program link, both non-null.
 */
package com.pellalix.viewmodel.business.api

import androidx.annotation.Keep

@Keep
data class RobotPosterMiniAndH5Model (
    val h5Url: String,
    val miniUrl: String
)
