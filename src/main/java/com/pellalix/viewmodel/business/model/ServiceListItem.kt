/*
 * Has the same three text fields as ServiceInfo, but each defaults to null rather than an empty
 * string.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServiceListItem(
        val name: String? = null,
        val description: String? = null,
        val content: String? = null
) : Parcelable
