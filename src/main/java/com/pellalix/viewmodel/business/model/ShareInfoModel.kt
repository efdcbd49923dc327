/*
 * Holds an item's share details as nullable text fields plus a list of full-reduction
 * descriptions, and can be passed in a Parcel.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to an empty string or list, so a no-argument instance works, but explicit
 * nulls still get through.
 */
@Parcelize
data class ShareInfoModel(
        val colorSize: String? = "",
        val commissionPrice: String? = "",
        val discountMoney: String? = "",
        val discountRatio: String? = "",
        val endTime: String? = "",
        val fullReduceDesc: List<String>? = emptyList(),
        val fullReduceName: String? = "",
        val markedPrice: String? = "",
        val price: String? = "",
        val shareTitle: String? = ""
) : Parcelable
