/*
 * Wraps a nullable list of PlatformInfo that defaults to empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlatformInfoList(
    val list: List<PlatformInfo>? = emptyList()
) : Parcelable
