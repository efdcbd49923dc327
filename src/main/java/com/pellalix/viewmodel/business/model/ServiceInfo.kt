/*
 * Holds one service's name, description and content; each defaults to an empty string but accepts
 * null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServiceInfo(
    val content: String? = "",
    val description: String? = "",
    val name: String? = ""
) : Parcelable
