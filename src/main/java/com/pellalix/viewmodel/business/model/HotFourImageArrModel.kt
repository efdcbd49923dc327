/*
 * Parcelable pair of nullable image URL and price strings, each defaulting to empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotFourImageArrModel(
    val imageUrl:String? = "",
    val price:String? = ""
) : Parcelable
