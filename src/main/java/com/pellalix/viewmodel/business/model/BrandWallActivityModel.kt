/*
 * Immutable holder for a count string and four nullable lists of BrandWallModel entries.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BrandWallActivityModel(
    val preCount: String? = null,
    val allList: List<BrandWallModel>? = null,
    val todayList: List<BrandWallModel>? = null,
    val oldList: List<BrandWallModel>? = null,
    val list: List<BrandWallModel>? = null
) : Parcelable
