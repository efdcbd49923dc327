/*
 * Holds a coupon's fields as nullable strings defaulting to empty; Parcelize generates its
 * Parcelable code.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FullCoupon(
    val amount: String? = "",
    val couponId: String? = "",
    val couponInstanceId: String? = "",
    val createTime: String? = "",
    val endTime: String? = "",
    val name: String? = "",
    val totalAmount: String? = ""
) : Parcelable
