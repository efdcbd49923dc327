/*
 * Parcelable response carrying a nullable CouponInfo list that defaults to empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ActivityCouponResponse(val couponList: List<CouponInfo>? = emptyList()) :
    Parcelable
