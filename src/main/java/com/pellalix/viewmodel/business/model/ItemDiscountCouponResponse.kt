/*
 * Parcelable holder for activity coupons and single coupons, kept as two separate lists.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Both lists default to null, not to an empty list.
 */
@SuppressLint("ParcelCreator")
@Parcelize
@Keep
data class ItemDiscountCouponResponse(
    val activityCoupons: List<ActivityItemCouponResponse>? = null,
    val singleCoupons: List<SingleCouponResponse>? = null
) : Parcelable
