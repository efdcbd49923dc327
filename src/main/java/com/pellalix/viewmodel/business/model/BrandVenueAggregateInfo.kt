/*
 * Carries a brand venue's summary fields as nullable strings that default to empty, so counts,
 * times, prices and the discount all stay text.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BrandVenueAggregateInfo(
    val activityCount: String? = "",
    val brandLogo: String? = "",
    val brandName: String? = "",
    val endTime: String? = "",
    val highDiscount: String? = "",
    val lowPrice: String? = "",
    val shareBackgroundImg: String? = "",
    val startTime: String? = ""
) : Parcelable
