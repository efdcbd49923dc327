/*
 * Holds one group of goods with its coupon details as a Parcelable value that can travel in an
 * Intent or Bundle.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Fields are nullable despite their empty defaults, so readers must still handle null.
 */
@Parcelize
data class GoodsGroup(
        val activityIds: List<String>? = listOf(),
        val couponDesc: String? = "",
        val couponGroupId: String? = "",
        val couponTypeName: String? = "",
        val coupons: List<SimpleCouponInfo>? = listOf(),
        val goodsList: List<Goods>? = listOf(),
        val mutiActivity: String? = "",
        val myCoupons: List<SimpleCouponInfo>? = listOf(),
        val selectedCouponId: String? = "",
        val show: String? = ""
) : Parcelable
