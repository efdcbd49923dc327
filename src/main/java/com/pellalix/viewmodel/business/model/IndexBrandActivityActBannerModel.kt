/*
 * A Parcelable pair of background and banner strings that default to empty but may be null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IndexBrandActivityActBannerModel(
    val background: String? = "",
    val banner: String? = ""
) : Parcelable
