/*
 * Parcelable value holding an integer status code and its message, kept by @Keep.
 */
package com.pellalix.web.alcedo.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AlcedoStatusResult(
    val status: Int,
    val msg: String
) : Parcelable
