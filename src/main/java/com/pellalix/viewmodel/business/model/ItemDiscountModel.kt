/*
 * Parcelable discount state for an item: a flag, the discount text and the post-coupon price.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * The flag defaults to false, and both strings default to empty.
 */
@SuppressLint("ParcelCreator")
@Parcelize
@Keep
data class ItemDiscountModel(
    val isItemDiscount: Boolean = false,//是否折扣
    val discount: String? = "",
    val couponAfterPrice: String? = ""//券后
) : Parcelable
