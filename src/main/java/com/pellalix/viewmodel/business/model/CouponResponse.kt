/*
 * Holds one coupon's fields as nullable strings and is made Parcelable by @Parcelize, so it can be
 * passed between Android components.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * amount and fullAmount default to "0" and every other field defaults to an empty string.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class CouponResponse(
    val activityId: String? = "",
    val amount: String? = "0",
    val couponGroupId: String? = "",
    val couponId: String? = "",
    val effectiveEndTime: String? = "",
    val effectiveStartTime: String? = "",
    val fullAmount: String? = "0",
    val perLimitNum: String? = ""
) : Parcelable
