/*
 * Parcelable set of three nullable URL strings for an item, each defaulting to empty rather than
 * null.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
@Keep
data class ItemResponse(
    val h5_short_url: String? = "",
    val h5_url: String? = "",
    val url: String? = ""
) : Parcelable
