/*
 * Holds one product's details, including names, images, prices, commissions, stock and sale
 * counts, all as text, so the record can travel between Android components inside a Bundle or
 * Intent.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoodsInfo(

    val activityId : String? = "",
    val artNo : String? = "",
    val boNo : String? = "",

    val channelId : String? = "",
    val color : String? = "",
    val commissionAmount : String? = "",
    val commissionExt : String? = "",

    val costPrice : String? = "",
    val deliverInstructions : String? = "",
    val discountPrice : String? = "",
    val discountRatio : String? = "",

    val exSource : String? = "",
    val imageUrl : String? = "",
    val imgMaterial : String? = "",
    val markedPrice : String? = "",

    val materialDescription : String? = "",
    val materialQuality : String? = "",
    val price : String? = "",
    val productId : String? = "",

    val productName : String? = "",
    val recommend : String? = "",
    val saleNum : String? = "",
    val sectionNo : String? = "",

    val skuAttrs : String? = "",
    val skuIds: String? = "",
    val status: String? = "",
    val stockNum: String? = "",

    val thumbnailUrl : String? = "",
    val videoImageUrl : String? = "",
    val videoMaterial : String? = ""



): Parcelable
