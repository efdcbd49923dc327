/*
 * Wraps one brand detail as a Parcelable whose default is a new BrandDetailModel() built on each
 * construction rather than null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MaterialBrandDetailsModel(
    val brandDetail: BrandDetailModel? = BrandDetailModel()
) : Parcelable
