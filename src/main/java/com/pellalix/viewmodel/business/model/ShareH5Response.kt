/*
 * Parcelable response pairing a ShareH5Item with minPrice held as a string, both defaulting to
 * null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareH5Response(
    val item: ShareH5Item? = null,
    val minPrice: String? = null
): Parcelable
