/*
 * Parcelable holder for one activity tag; it defaults to an empty string but may still be null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BrandDetailTagNameModel(
        val activityTag: String ?= ""
):Parcelable
