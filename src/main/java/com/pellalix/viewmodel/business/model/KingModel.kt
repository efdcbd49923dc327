/*
 * Parcelable holding image and poster URLs and a name, all defaulting to empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class KingModel(
    val imageUrl: String = "",
    val posterUrl: String = "",
    val name: String = ""

) : Parcelable
