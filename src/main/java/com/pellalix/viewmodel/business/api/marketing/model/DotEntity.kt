/*
 * Parcelable value of four nullable strings, each defaulting to an empty string.
 */
package com.pellalix.viewmodel.business.api.marketing.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR, so the lint warning about a missing one is suppressed.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class DotEntity(

    val iconUrl: String? = "",
    val route: String? = "",
    val tagUrl: String? = "",
    val title: String? = ""
) : Parcelable
