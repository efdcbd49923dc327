/*
 * Parcelable wrapper of a nullable RecommendModel list, defaulting to empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductRecommendResponse(
        val list : List<RecommendModel>? = emptyList()
):Parcelable
