/*
 * Pairs an attribute name with its count, both nullable strings defaulting to empty, and is
 * Parcelable through @Parcelize.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BrandVenueAllAttr(
    val count: String? = "",
    val name: String? = ""
) : Parcelable
