/*
 * Parcelable row holding a brand wall model, an optional aggregate that defaults to null, and
 * aggregate start and end flags.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DelegateMultiBrandWallModel(
    val type: Int,
    val brandWallModel: BrandWallModel,
    val brandWallAggregate: BrandWallAggregate? = null,
    val brandWallAggregateStart: Boolean,
    val brandWallAggregateEnd: Boolean
) : Parcelable
