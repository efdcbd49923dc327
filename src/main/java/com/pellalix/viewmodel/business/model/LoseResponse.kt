/*
 * Carries one product item as parcelable data; every string field is nullable and defaults to
 * empty, except price and commissionAmount, which default to "0".
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Mutable isSelect takes part in equals, hashCode and the parcel, so toggling it changes equality.
 */
@Keep
@SuppressLint("ParcelCreator")
@Parcelize
data class LoseResponse(
    val activityType: String? = "",
    val artNo: String? = "",
    val boNo: String? = "",
    val buyNum: String? = "",
    val categoryId: String? = "",
    val color: String? = "",
    val commissionAmount: String? = "0",
    val discountPrice: String? = "",
    val imageThumUrl: String? = "",
    val name: String? = "",
    val price: String? = "0",
    val productAttrValues: String? = "",
    val productId: String? = "",
    val productSkuId: String? = "",
    var isSelect: Boolean = false //是否选中
) : Parcelable
