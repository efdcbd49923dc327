/*
 * Carries one coupon as a Parcelable value; every field, amounts, limits and times included, is a
 * nullable string that defaults to empty.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BrandVenueCoupon(
    val activityId:String? = "",
    val amount:String? = "",
    val brandNames:String? = "",
    val couponId:String? = "",
    val couponNum:String? = "",
    val effectiveEndTime:String? = "",
    val effectiveStartTime:String? = "",
    val leftTitle:String? = "",
    val perLimitNum:String? = "",
    val status:String? = "",
    val topTitle:String? = "",
    val totalAmount:String? = "",
    val totalAmountRemark:String? = ""
) : Parcelable
