/*
 * Carries a tag id, name and type as nullable strings, each defaulting to empty, parcelable.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TagModel(
    val tagId: String? = "",
    val tagName: String? = "",
    val type: String? = ""
) : Parcelable
