/*
 * Immutable record of one activity's fields as nullable strings, with a nested
 * BrandWallCouponInfo.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All properties default to null; the coupon is parcelled through its own generated Parcelable
 * code.
 */
@Parcelize
data class BrandWallAggregate(
    val activityId: String? = null,
    val couponInfo:BrandWallCouponInfo? = null,
    val endTime: String? = null,
    val hotSale: String? = null,
    val commissionType: String? = null,
    val isPreSale: String? = null,
    val isRecommend: String? = null,
    val name: String? = null,
    val productNum: String? = null,
    val startTime: String? = null,
    val marketingTag: String? = null
) : Parcelable
