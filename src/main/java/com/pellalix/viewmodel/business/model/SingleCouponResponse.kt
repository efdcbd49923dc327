/*
 * Holds one coupon's fields as text so the record can travel between Android components as a
 * Parcelable. Every field is a nullable String defaulting to null, so a partial record still
 * builds, and readers must parse amounts or times themselves.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code, which is why the missing-CREATOR lint warning is
 * suppressed. Keep stops code shrinking from removing or renaming the class.
 */
@Parcelize
@Keep
@SuppressLint("ParcelCreator")
data class SingleCouponResponse(
    val amount: String? = null,
    val brandNames: String? = null,
    val couponId: String? = null,
    val couponNo: String? = null,
    val couponNum: String? = null,
    val effectiveEndTime: String? = null,
    val effectiveStartTime: String? = null,
    val effectiveType: String? = null,
    val endTime: String? = null,
    val leftTitle: String? = null,
    val productId: String? = null,
    val scId: String? = null,
    val startTime: String? = null,
    val status: String? = null,
    val threshold: String? = null,
    val topTitle: String? = null,
    val totalAmount: String? = null,
    val totalAmountRemark: String? = null,
    val useEndTime: String? = null,
    val useOrderLimitNum: String? = null,
    val useProductLimitNum: String? = null,
    val useStartTime: String? = null,
    val userLimitNum: String? = null,
) : Parcelable
