/*
 * Wraps one nullable poster URL, empty by default, in a parcelable class.
 */
package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class MaterialRobotUrl(
    val posterUrl: String? = "",
    ) : Parcelable
