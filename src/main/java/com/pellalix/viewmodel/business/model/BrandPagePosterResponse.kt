/*
 * Parcelable wrapper around one nullable string payload, empty by default.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BrandPagePosterResponse(
        val data: String ?= ""
):Parcelable
