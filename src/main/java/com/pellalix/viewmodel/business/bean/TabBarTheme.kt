/*
 * A Parcelable tab bar theme with a background image, per-item themes, and highlight and normal
 * text values.
 */
package com.pellalix.viewmodel.business.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Fields are nullable but default to an empty string or an empty list, so readers must still
 * handle null.
 */
@Keep
@Parcelize
@SuppressLint("ParcelCreator")
data class TabBarTheme(
    val bgImage: String? = "",
    val items: List<ItemTheme>? = emptyList(),
    val textHighlight: String? = "",
    val textNormal: String? = ""
) : Parcelable
