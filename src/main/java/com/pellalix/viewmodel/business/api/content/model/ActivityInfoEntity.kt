/*
 * Parcelable holder of an activity's id, name, logo URL and product number as strings, each
 * nullable and defaulting to empty.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ActivityInfoEntity(
    val activityId: String? = "",
    val activityName: String? = "",
    val logoUrl: String? = "",
    val productNum: String? = ""
) : Parcelable
