/*
 * Carries one brand entry as a Parcelable value; each property is nullable and defaults to an
 * empty string or zero.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MaterialBrandModel(
    val activityId: String? = "",
    val brandName: String? = "",
    val logoUrl: String? = "",
    val selected: Int? = 0
) : Parcelable
