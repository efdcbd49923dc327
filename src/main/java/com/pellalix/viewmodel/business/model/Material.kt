/*
 * Carries one material record, with its goods list and goods detail, as a Parcelable that
 * @Parcelize writes into Android bundles and intents.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable but has a default, so any subset can be passed; productNum alone
 * defaults to "0", goodsDetail to null and goodsList to an empty list.
 */
@Parcelize
data class Material(
    val activityId: String? = "",
    val activityStatus: String? = "",
    val brandLogo: String? = "",
    val brandName: String? = "",
    val displayOrder: String? = "",
    val endTime: String? = "",
    val fullReduceName: String? = "",
    val goodsDetail: GoodsDetail? = null,
    val goodsList: List<GoodsInfo>? = emptyList(),
    val lowDiscountRatio: String? = "",
    val material: String? = "",
    val productNum: String? = "0",
    val shareImgUrl: String? = "",
    val shareTitle: String? = "",
    val startTime: String? = "",
    val type: String? = ""
) : Parcelable
