package com.pellalix.viewmodel.business.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** One advertising banner: its image and the page (poster) it leads to. */
@Parcelize
data class ADBannerBean(
    val imageUrl: String? = "",
    val posterUrl: String? = ""
) : Parcelable
