/*
 * Parcelable banner styling: background image plus icons for the current page dot and the other
 * dots, all empty by default.
 */
package com.pellalix.viewmodel.business.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@SuppressLint("ParcelCreator")
@Parcelize
data class BannerTheme(
  val bgImage: String? = "",
  val currentPageDotIcon: String? = "",
  val pageDotIcon: String? = "",
) : Parcelable
