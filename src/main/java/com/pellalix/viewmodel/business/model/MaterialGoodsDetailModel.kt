package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 素材内产品
 */
@Parcelize
data class MaterialGoodsDetailModel(
    val activityId: String? = "",
    val activityStatus: Int? = 0,
    val brandLogo: String? = "",
    val brandName: String? = "",
    val colorSize: String? = "",
    val commissionAmount: String? = "",
    /**
     * 价格折扣
     */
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
    val startTime: String? = "",
    val shareColor: String? = "",
    val shareSize: String? = ""
) : Parcelable
