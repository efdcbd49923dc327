/*
 * Bundles a material list with brand detail; the list defaults to empty but still accepts null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ActivityMaterialResponse(
    val materialList: List<Material>? = emptyList(),
    val brandDetail: BrandDetail? = null
) : Parcelable
