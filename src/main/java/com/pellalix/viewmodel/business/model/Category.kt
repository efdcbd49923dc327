/*
 * Parcelable category with count and id held as strings plus a Spec list; every field is mutable,
 * nullable and defaults to empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Category(
    var frontCategoryName: String? = "",
    var productCount: String? = "",
    var frontCategoryId: String? = "",
    var specs: List<Spec>?=  emptyList()
):Parcelable
