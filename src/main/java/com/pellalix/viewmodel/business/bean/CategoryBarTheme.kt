/*
 * Parcelable category bar styling: background image, more and tracker icons, and highlighted and
 * normal text values, all defaulting to empty strings.
 */
package com.pellalix.viewmodel.business.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryBarTheme(
  val bgImage: String? = "",
  val moreIcon: String? = "",
  val textHighlight: String? = "",
  val trackerIcon: String? = "",
  val textNormal: String? = ""
) : Parcelable
