/*
 * Parcelable report that holds column strings and rows of string-to-string maps.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Both lists default to empty but may still be set to null.
 */
@Parcelize
data class ReportValue(
    val colsList: List<String>? = emptyList(),
    val reportValueList: List<Map<String, String>>? = emptyList(),
) : Parcelable
