/*
 * Holds an item's highlighted and normal icon strings as one Parcelable value.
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
data class ItemTheme(
    val highlightIcon: String? = "",
    val normalIcon: String? = ""
) : Parcelable
