/*
 * Pairs a share way type with its label text and drawable resource ID.
 */
package com.pellalix.share.model

import androidx.annotation.DrawableRes
import com.pellalix.share.view.share.ShareWayType

data class ShareAggregateModel(
    val shareWayType: ShareWayType,
    val text: String,
    @DrawableRes val drawableId: Int
)
