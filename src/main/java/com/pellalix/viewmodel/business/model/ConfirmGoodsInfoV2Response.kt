/*
 * Carries order-confirmation data as a Parcelable value: addresses, goods, coupons, prices,
 * delivery support and user info.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable, and all but userInfo have defaults (an empty list, an empty string
 * or null), so callers must pass only userInfo.
 */
@Parcelize
data class ConfirmGoodsInfoV2Response(
    val addressList: List<Address>? = emptyList(),
    val campaign: ProductCampaign? = null,
    val discountsMoney: String? = "",
    val goodList: List<ConfirmGood>? = emptyList(),
    val fullCoupon: List<FullCoupon>? = emptyList(),
    val isHaitao: String? = "",
    val isSupportDelivery: IsSupportDelivery? = null,
    val priceArr: List<ConfirmGoodPrice>? = emptyList(),
    val surplusStatus: String? = "",
    val totalPrice: String? = "",
    val singleCoupon: String? = "",
    val userInfo: HaitaoUserInfo?
) : Parcelable
