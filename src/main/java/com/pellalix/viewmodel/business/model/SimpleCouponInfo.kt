/*
 * Parcelable coupon summary holding three nullable strings; @Parcelize generates its parcel
 * writing and reading code.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SimpleCouponInfo(
    val amount: String? = "",
    val couponId: String? = "",
    val fullAmount: String? = ""
) : Parcelable
