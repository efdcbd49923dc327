/*
 * Holds one SKU's product, price, coupon, stock and activity data as a Parcelable record that can
 * be passed in an Intent or Bundle; @Parcelize generates the parcel code, and isSelect is the only
 * field that can change after construction.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so an empty instance can be built. Amounts and counts are
 * strings: price, realPrice, singleCouponPrice, singleDiscount and surplusNum default to "0", and
 * the rest default to empty. isSelect is a constructor property, so toggling it also changes
 * equals and hashCode.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class SkuResponse(
        val activityId: String? = "",
        val activityType: String? = "",
        val artNo: String? = "",
        val boNo: String? = "",
        val buyNum: String? = "",
        val buyMinNum: String? = "",
        val buyMaxNum: String? = "",
        val cartId: String? = "",
        //颜色
        val color: String? = "",
        val commissionAmount: Double? = 0.0,
        val freightInsurance: List<String>? = emptyList(),
        val imageThumUrl: String? = "",
        val isAdvance: String? = "",
        val isHaitao: String? = "",
        val name: String? = "",
        val newPrice: String? = "",
        val preEndTime: String? = "",
        val preStartTime: String? = "",
        val price: String? = "0",
        val productAttrValues: String? = "",
        val productId: String? = "",
        val productSkuId: String? = "",
        val realPrice: String? = "0",
        //单品券
        val singleCoupon: SCSingleCouponResponse? = SCSingleCouponResponse(),
        val singleCouponPrice: String? = "0",
        val singleDiscount: String? = "0",
        val startTime: String? = "",
        //sku库存
        val surplusNum: String? = "0",
        // 记录sku是否选中
        var isSelect: Boolean = false
) : Parcelable
