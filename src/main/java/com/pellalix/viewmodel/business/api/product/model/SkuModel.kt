package com.pellalix.viewmodel.business.api.product.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * A size filter of an activity: its label, how many products have it, and whether any is in stock.
 */
@Keep
@Parcelize
data class SkuModel(
    val skuSize: String,
    val skuCount: String,
    val hasStock: Boolean
) : Parcelable
