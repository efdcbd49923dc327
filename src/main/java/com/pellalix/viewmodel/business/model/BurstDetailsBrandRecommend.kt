/*
 * Data for a recommended brand in burst details, parcelled through @Parcelize. Every field
 * defaults to null, so partly filled data still builds.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BurstDetailsBrandRecommend(
    val activityId: String? = null,
    val activityTitleDesc: String? = null,
    val brandLogoUrl: String? = null,
    val brandName: String? = null,
    val productList: List<BurstDetailsProduct>? = null,
    val productNum: String? = null
) : Parcelable
