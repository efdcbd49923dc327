/*
 * Holds a spec name and count as nullable strings defaulting to empty, parcelable between
 * components.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Spec(
    val specName: String? = "",
    val spuCount: String? = ""
) : Parcelable
