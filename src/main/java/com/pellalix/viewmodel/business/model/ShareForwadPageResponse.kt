/*
 * Parcelable response wrapping a single ShareData, which defaults to null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareForwadPageResponse(
    val shareData: ShareData? = null
) : Parcelable
