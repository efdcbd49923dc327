/*
 * Holds three nullable counts, each defaulting to zero, as a Parcelable for passing between
 * Android components.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MaterialBrandCountModel(
    val hot: Int? = 0,
    val today: Int? = 0,
    val tommorow: Int? = 0
) : Parcelable
