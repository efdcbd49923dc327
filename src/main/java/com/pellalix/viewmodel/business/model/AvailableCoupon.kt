/*
 * Parcelable coupon group, instance and API ids; every field has a default, so it can be built
 * without arguments.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AvailableCoupon(
        val couponGroupId: String = "",
        val couponInstanceId: String = "",
        val couponApiId: String = ""
) : Parcelable
