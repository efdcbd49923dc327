/*
 * Holds one product record as an immutable value that Android can pass between components in a
 * Bundle or Intent. Every field is nullable and has a default, so a partly filled record can still
 * be built.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The Parcelize plugin generates the Parcelable code from the constructor properties, so ColorList
 * and the list item types must be parcelable too. Prices, counts and times are kept as strings and
 * must be parsed before any arithmetic. Callers must still check for null, because null can be
 * passed in place of the defaults.
 */
@Parcelize
data class ActivityProduct(
        val activityId: String? = "",
        val activityStatus: String? = "",
        val addPriceWord: String? = "",
        val artNo: String? = "",
        val brandLogo: String? = "",
        val brandName: String? = "",
        val colorList: ColorList? = null,
        val colorSize: String? = "",
        val commissionAmount: String? = "",
        val commissionPriceOrg: String? = "",
        val detailList: List<DetailListItem>? = listOf(),
        val discount: String? = "",
        val discountRatio: String? = "",
        val doubleCommissionAmount: String? = "",
        val endTime: String? = "",
        val fullReduceName: String? = "",
        val goodsName: String? = "",
        val goodsOrgiinPrice: String? = "",
        val goodsPrice: String? = "",
        val imageUrl: String? = "",
        val imageUrlArray: List<String>? = listOf(),
        val imgMaterial: String? = "",
        val isHaitao: String? = "",
        val markedPrice: String? = "",
        val materialQuality: String? = "",
        val newDetailList: List<NewDetailListItem>? = listOf(),
        val num: String? = "",
        val price: String? = "",
        val priceOrg: String? = "",
        val productId: String? = "",
        val proxyCommisionPrice: String? = "",
        val shareProductName: String? = "",
        val shareTitle: String? = "",
        val sizeList: List<SizeListItem>? = listOf(),
        val startTime: String? = "",
        val status: String? = "",
        val totalSurplusNum: String? = ""
) : Parcelable
