/*
 * Parcelable data class for one recommended item, with numeric-looking values such as prices and
 * counts held as strings.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each field defaults to empty, but an explicit null is still accepted.
 */
@Parcelize
data class RecommendModel(
        val activityId: String? = "",
        val brandLogo: String? = "",
        val discount: String? = "",
        val goodsName: String? = "",
        val imageUrl: String? = "",
        val markedPrice: String? = "",
        val num: String? = "",
        val price: String? = "",
        val productId: String? = ""
):Parcelable
