/*
 * Bundles coupon fields, a selected coupon, the available coupons and goods groups into one
 * immutable value that can travel in an Android Parcel.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, so passing an explicit null overrides its empty default.
 */
@Parcelize
data class  ConfirmGood(
                         val showCoupon: String? = "",
                         val couponGroupActivitys: String? = "",
                         val minimum: String? = "",
                         val useable: String? = "",
                         val selectCoupon: GroupCoupon? = null,
                         val couponGroupId: String? = "",
                         val discountDesc: String? = "",
                         val groupCoupon: List<GroupCoupon>? = emptyList(),
                         val groupList : List<ConfirmGoodsGroup>? = emptyList()

) : Parcelable
