/*
 * Bundles brand activities with an optional act banner and two string fields as one Parcelable
 * value.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The list defaults to empty, while both strings default to empty but accept null.
 */
@Parcelize
data class IndexBrandActivityModel(
    val list: List<BrandActivityModel> = listOf(),
    val actBanner: IndexBrandActivityActBannerModel? = null,
    val isHavePreData: String? = "",
    val isShowSharePage: String? = ""
) : Parcelable
