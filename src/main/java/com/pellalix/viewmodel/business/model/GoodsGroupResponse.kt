/*
 * Carries one goods group with its coupons as received in a response, kept through shrinking by
 * Keep and made Parcelable by Parcelize.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * Unlike GoodsGroup, couponGroupId, mutiActivity and selectedCouponId default to the string "0"
 * rather than empty.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class GoodsGroupResponse(
        val activityIds: List<String>? = listOf(),
        val couponDesc: String? = "",
        val activityType: String? = "",
        val couponGroupId: String? = "0",
        val couponTypeName: String? = "",
        val coupons: List<CouponResponse>? = listOf(),
        val goodsList: List<GoodsResponse>? = listOf(),
        val mutiActivity: String? = "0",
        val selectedCouponId: String? = "0",
        val show: String? = ""
) : Parcelable
