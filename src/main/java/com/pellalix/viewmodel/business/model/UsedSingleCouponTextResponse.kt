/*
 * Holds nullable discount and text strings, both empty by default, as a Parcelable that can be
 * passed between Android components.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR, so the lint warning about a missing creator is suppressed.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class UsedSingleCouponTextResponse(
    val discount: String? = "",
    val text: String? = ""
) : Parcelable
