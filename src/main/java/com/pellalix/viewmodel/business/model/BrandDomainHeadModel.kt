/*
 * Parcelable header data holding a logo URL, a title and info text; each field defaults to empty
 * but accepts null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BrandDomainHeadModel(
        val logoUrl:String ?= "",
        val title:String ?= "",
        val info:String ?= ""
):Parcelable
