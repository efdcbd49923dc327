/*
 * Holds one activity coupon's fields, including amounts, counts, limits and time bounds, all as
 * nullable strings that default to null. A missing value therefore reads as null and never fails
 * construction, and callers must parse any numbers themselves.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so the lint warning about a missing CREATOR is
 * suppressed; Keep stops code shrinking from removing or renaming the class.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class ActivityItemCouponResponse(
    val activityId: String? = null,
    val amount: String? = null,
    val brandNames: String? = null,
    val couponId: String? = null,
    val couponNum: String? = null,
    val effectiveEndTime: String? = null,
    val effectiveStartTime: String? = null,
    val leftTitle: String? = null,
    val perLimitNum: String? = null,
    val status: String? = null,
    val topTitle: String? = null,
    val totalAmount: String? = null,
    val totalAmountRemark: String? = null
) : Parcelable
