/*
 * Wraps a nullable list of brand entries, empty by default, in a Parcelable value.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MaterialBrandListModel(
    val brandList: List<MaterialBrandModel>? = emptyList()
) : Parcelable
