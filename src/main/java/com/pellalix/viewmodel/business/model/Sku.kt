/*
 * Holds one product SKU's fields, which are mostly nullable strings defaulting to empty text, plus
 * an optional single coupon and a freight-insurance list. It is made Parcelable by the parcelize
 * plugin so instances can be passed through Android bundles, and it implements Selected through a
 * mutable isSelected flag.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only buyNum and isSelected are var, so quantity and selection change in place. buyMinNum is the
 * one non-null string.
 */
@Parcelize
data class Sku(
    val activityId: String? = "",
    val activityType: String? = "",
    val artNo: String? = "",
    val boNo: String? = "",
    var buyNum: String? = "",
    val cartId: String? = "",
    val color: String? = "",
    val commissionAmount: String? = "",
    val imageThumUrl: String? = "",
    val isHaitao: String? = "",
    val name: String? = "",
    val newPrice: String? = "",
    val preEndTime: String? = "",
    val preStartTime: String? = "",
    val price: String? = "",
    val productAttrValues: String? = "",
    val productId: String? = "",
    val productSkuId: String? = "",
    val realPrice: String? = "",
    val singleCoupon: ShoppingCartSingleCouponResponse? = null,
    val singleCouponPrice: String? = "",
    val startTime: String? = "",
    val surplusNum: String? = "",
    val buyMinNum: String = "",
    val freightInsurance: List<String>? = listOf(),
    override var isSelected: Boolean = false,
) : Parcelable, Selected {}
