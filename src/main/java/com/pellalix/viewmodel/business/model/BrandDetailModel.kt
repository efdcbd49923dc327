/*
 * Holds one brand detail record as an immutable value that can be written into a Parcel and passed
 * between Android components.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel writing and CREATOR code from the constructor properties, so
 * tagName elements must themselves be parcelable; every property is nullable but defaults to "", 0
 * or an empty list, so a record built with no arguments holds no nulls until one is passed
 * explicitly.
 */
@Parcelize
data class BrandDetailModel(
    val activityId: String? = "",
    val activityIsRecommend: String? = "",
    val activityRecommendBgImage: String? = "",
    val activityTitleDesc: String? = "",
    val afterSaleInstructions: String? = "",
    val backgrounUrl: String? = "",
    val brandImageUrl: String? = "",
    val brandName: String? = "",
    val deliverInstructions: String? = "",
    val description: String? = "",
    val distributionOption: String? = "",
    val endTime: String? = "",
    val exSource: String? = "",
    val isActivition: String? = "",
    val commissionType: String? = "",
    val isPreSale: Int? = 0,
    val logoUrl: String? = "",
    val materialNum: String? = "",
    val merchantBrandId: String? = "",
    val merchantId: String? = "",
    val name: String? = "",
    val oneImageUrl: String? = "",
    val preEndTime: String? = "",
    val preStartTime: String? = "",
    val productNum: String? = "",
    val shareImgUrl: String? = "",
    val startTime: String? = "",
    val sys_categoried: String? = "",
    val tagName: List<BrandDetailTagNameModel>? = emptyList(),
    val tradeForm: String? = ""
) : Parcelable
