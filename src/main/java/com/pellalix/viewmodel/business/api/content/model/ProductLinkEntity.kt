/*
 * Wraps a single product link URL, nullable and empty by default.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ProductLinkEntity(
    val url: String? = ""
) : Parcelable
