/*
 * Parcelable coupon group with activity ids, a GroupCoupon list, a group id and a total price, all
 * nullable.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CouponGroupActivity(
    val activityId: List<String>? = listOf(),
    val coupon: List<GroupCoupon>? = listOf(),
    val couponGroupId: String? = "",
    val totalPrice: String? = "",
) : Parcelable
