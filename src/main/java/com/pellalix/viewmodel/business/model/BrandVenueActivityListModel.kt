/*
 * Holds one brand venue's activity page data, with shop text fields, an optional aggregate, and
 * lists of activities, goods, coupons, categories and attributes, so it can be passed between
 * Android components as a Parcelable.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BrandVenueActivityListModel constructor(
    val aggregateInfo : BrandVenueAggregateInfo? = null,
    val shopName: String? = "",
    val shareTitle: String? = "",
    val couponsNumber: String? = "",
    val list: List<BrandActivityModel>? = emptyList(),
    val hotGoods: List<BrandVenueHotGood>? = emptyList(),
    val coupons: List<BrandVenueCoupon>? = emptyList(),
    val frontCategorys: List<BrandVenueFrontCategory>? = emptyList(),
    val topProducts: List<BrandVenueHotGood>? = emptyList(),
    val allAttrs: List<BrandVenueAllAttr>? = emptyList(),
): Parcelable
