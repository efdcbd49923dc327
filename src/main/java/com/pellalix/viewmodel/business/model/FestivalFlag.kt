/*
 * Parcelable pair of nullable strings, flag and format, each defaulting to empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FestivalFlag(
         val flag:String?="",
        val format:String?=""
): Parcelable
