/*
 * Holds one product's detail as flags, prices, times and ids kept as strings, plus nested brand,
 * material and marking objects, so screens can pass it as a single Parcelable; every field
 * defaults to an empty string or null except showMarking, which starts at "0", and only
 * showMarking, marking and platformMerchantsId can be reassigned after construction.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property to the Parcel, so the nested recommend, material and
 * marking types must be ones it can serialize. The reassignable fields also take part in the
 * generated equals and hashCode, so changing them changes equality.
 */
@Parcelize
data class HotProductDetail(
    val activityEndTime: String? = "",
    val boNo: String? = "",
    val brandInfo: String? = "",
    val brandLogoUrl: String? = "",
    val brandName: String? = "",
    val brandRecommend: BurstDetailsBrandRecommend? = null,
    val commissionPrice: String? = "",
    val commissionPriceOrg: String? = "",
    val discount: String? = "",
    val discountPrice: String? = "",
    val doubleCommissionAmount: String? = "",
    val hasCoupon: String? = "",
    val imageUrl: String? = "",
    val commissionType: String? = "",
    val isHaitao: String? = "",
    val markedPrice: String? = "",
    val material: List<HotMaterial>? = null,
    val materialQuality: String? = "",
    val name: String? = "",
    val outActId: String? = "",
    val price: String? = "",
    val priceOrg: String? = "",
    val productId: String? = "",
    val shareProductName: String? = "",
    val surplusNum: String? = "",
    val videoImageUrl: String? = "",
    val videoMaterial: String? = "",

    //构建标签
    var showMarking: String? = "0",
    var marking: VMMarking? = null,
    //构建标签

    var platformMerchantsId: String? = "",

    val isPreHot: String? = "",
    val activityStartTime: String? = ""

) : Parcelable
