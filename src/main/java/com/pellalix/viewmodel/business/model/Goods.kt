/*
 * Parcelable goods record for a brand sale, with start, end and presale end times, and presale,
 * coupon and haitao flags all kept as nullable strings, plus a nullable sku list.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Because isSelected is a mutable constructor property, it is written into the parcel and takes
 * part in equals and hashCode, so toggling selection changes equality.
 */
@Parcelize
data class Goods(
        val activityId: String? = "",
        val brandName: String? = "",
        val brandPreSale: String? = "",
        val campaign: Campaign? = null,
        val endTime: String? = "",
        val hasCoupon: String? = "",
        val isHaitao: String? = "",
        val isPreSale: String? = "",
        val logoUrl: String? = "",
        val preEndTime: String? = "",
        val skuList: List<Sku>? = emptyList(),
        val startTime: String? = "",
        val festivalFlag: FestivalFlag? = null,
        override var isSelected: Boolean = false
) : Parcelable, Selected
