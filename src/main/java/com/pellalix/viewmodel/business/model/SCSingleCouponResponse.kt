package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * 单张优惠券实体
 */
@SuppressLint("ParcelCreator")
@Parcelize
@Keep
data class SCSingleCouponResponse(
    val activityId: String? = "",
    val amount: String? = "0",
    val couponId: String? = "",
    val couponNo: String? = "",
    val effectiveType: String? = "",
    val endTime: String? = "",
    val fullAmount: String? = "0",
    val productId: String? = "",
	val scId: String? = "",
    val startTime: String? = "",
    val threshold: String? = "",
    val useEndTime: String? = "",
    val useOrderLimitNum: String? = "",
    val useProductLimitNum: String? = "",
    val useStartTime: String? = "",
    val userLimitNum: String? = "",

): Parcelable
