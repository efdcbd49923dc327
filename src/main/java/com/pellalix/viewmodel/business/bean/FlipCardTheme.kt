/*
 * Holds a nullable background image string, empty by default, as a Parcelable.
 */
package com.pellalix.viewmodel.business.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@SuppressLint("ParcelCreator")
@Parcelize
@Keep
data class FlipCardTheme(val bgImage: String? = "") : Parcelable
