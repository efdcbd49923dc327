/*
 * Parcelable brand record whose four fields are all nullable and default to null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MainMaterialBrand(
    val activityId: String? = null,
    val brandName: String? = null,
    val logoUrl: String? = null,
    val merchantId: String? = null
) : Parcelable
