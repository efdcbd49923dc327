/*
 * Immutable coupon record of four nullable strings, parcelable so it can travel inside
 * BrandWallAggregate.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BrandWallCouponInfo(
    val activityId: String? = null,
    val amount: String? = null,
    val couponId: String? = null,
    val fullAmount: String? = null
) : Parcelable
