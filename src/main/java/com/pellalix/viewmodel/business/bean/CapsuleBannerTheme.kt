/*
 * Parcelable theme for a capsule banner, holding only a background image string that is empty by
 * default.
 */
package com.pellalix.viewmodel.business.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@SuppressLint("ParcelCreator")
@Parcelize
data class CapsuleBannerTheme(
  val bgImage: String? = ""
) : Parcelable
