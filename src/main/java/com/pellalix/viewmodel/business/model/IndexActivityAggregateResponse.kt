/*
 * Holds an optional activity list and banner info as one Parcelable value.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The lint suppression covers the CREATOR that Parcelize generates and lint cannot see.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class IndexActivityAggregateResponse(
    val activityList: List<BrandActivityModel>? = null,
    val bannerInfo: BannerInfo? = null
) : Parcelable
