/*
 * Parcelable pairing of an optional tag name with its service items.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServiceTag(
    val serviceTagName: String? = null,
    val list: List<ServiceListItem>? = null,
): Parcelable
