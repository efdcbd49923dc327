/*
 * Groups ServiceInfo entries under one tag name; the list defaults to empty, not null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Service(
    val list: List<ServiceInfo>? = emptyList(),
    val serviceTagName: String? = ""
) : Parcelable
