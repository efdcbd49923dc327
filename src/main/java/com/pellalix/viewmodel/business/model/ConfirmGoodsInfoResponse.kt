/*
 * Holds addresses, goods, prices, coupon text and user info as one Parcelable value that Android
 * can carry in a Bundle or Intent.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only userInfo lacks a default, so callers must always pass it, even as null.
 */
@Parcelize
data class ConfirmGoodsInfoResponse(
    val addressList: List<Address>? = emptyList(),
    val usedSingleCouponText: List<UsedSingleCouponTextResponse>? = emptyList(),
    val campaign: ProductCampaign? = null,
    val discountsMoney: String? = "",
    val goodList: List<ConfirmGood>? = emptyList(),
    val isHaitao: String? = "",
    val isSupportDelivery: IsSupportDelivery? = null,
    val priceArr: List<ConfirmGoodPrice>? = emptyList(),
    val surplusStatus: String? = "",
    val totalPrice: String? = "",
    // 优惠券
    val singleCoupon: String? = "",
    val userInfo: HaitaoUserInfo?
) : Parcelable
