/*
 * Holds a product's display data, with price and profit as strings, and the ids of its activity
 * and product.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class MaterialProductModel(
    val productName: String,
    val price: String,
    val productImage: String,
    val profit: String,
    val activityId: String,
    val productId: String
) : Parcelable
