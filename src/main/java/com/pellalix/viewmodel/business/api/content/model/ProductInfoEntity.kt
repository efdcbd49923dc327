/*
 * Holds one product tied to an activity, with price and profit kept as text; each field may be
 * null and defaults to an empty string.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ProductInfoEntity(
    val activityId: String? = "",
    val id: String? = "",
    val price: String? = "",
    val productId: String? = "",
    val productImage: String? = "",
    val productName: String? = "",
    val profit: String? = ""
) : Parcelable
