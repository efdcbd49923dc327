/*
 * Carries a set of product and sale fields as one immutable value that Android can parcel between
 * components; every field is a nullable string that defaults to empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes each primary-constructor property into the parcel, so a property must stay in
 * the constructor to survive parceling.
 */
@Parcelize
data class GoodsDetail(
    val activityId: String? = "",
    val activityStatus: String? = "",
    val brandLogo: String? = "",
    val brandName: String? = "",
    val colorSize: String? = "",
    val commissionAmount: String? = "",
    val discountRatio: String? = "",
    val endTime: String? = "",
    val fullReduceName: String? = "",
    val imageUrl: String? = "",
    val lowDiscountRatio: String? = "",
    val markedPrice: String? = "",
    val materialQuality: String? = "",
    val name: String? = "",
    val price: String? = "",
    val productId: String? = "",
    val productNum: String? = "",
    val shareProductName: String? = "",
    val shareTitle: String? = "",
    val startTime: String? = ""
) : Parcelable
