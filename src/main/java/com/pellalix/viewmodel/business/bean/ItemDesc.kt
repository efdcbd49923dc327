/*
 * Holds an item's attribution icon and description background image strings as one Parcelable
 * value.
 */
package com.pellalix.viewmodel.business.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Fields default to empty strings but still accept null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
@Keep
data class ItemDesc(
    val attributionIcon: String? = "",
    val describeBgImage: String? = ""
) : Parcelable
