/*
 * Holds a coupon's id, amount, fullAmount and type as nullable strings, each empty by default.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CouponSimpleInfo(
    val amount: String? = "",
    val couponId: String? = "",
    val fullAmount: String? = "",
    val type: String? = ""
) : Parcelable
