/*
 * Holds a banner string list with poster, category, shop name and description strings; each field
 * is nullable and defaults to an empty list or string.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BrandVenueBannerInfoModel(
    val banner: List<String>? = emptyList(),
    val categoryName: String? = "",
    val description: String? = "",
    val poster: String? = "",
    val shopName: String? = ""
) : Parcelable
