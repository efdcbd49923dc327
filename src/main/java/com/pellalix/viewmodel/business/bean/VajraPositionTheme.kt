/*
 * Parcelable holder for a position's background image and text color, both nullable strings that
 * default to empty.
 */
package com.pellalix.viewmodel.business.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@SuppressLint("ParcelCreator")
@Parcelize
data class VajraPositionTheme(val bgImage: String? = "", val textColor: String? = "") : Parcelable
