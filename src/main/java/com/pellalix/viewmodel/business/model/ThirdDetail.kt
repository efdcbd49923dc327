/*
 * Pairs a title with its content as nullable strings defaulting to empty, parcelable.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ThirdDetail(
    val title: String? = "",
    val content: String? = ""
) : Parcelable
