/*
 * Immutable parcelable group of material tabs that share one route for showing more.
 */
package com.pellalix.viewmodel.business.api.product.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * detailMaterialTabs defaults to empty yet may be null, so check it before iterating.
 */
@Keep
@Parcelize
data class MaterialTabModel(
    val moreRoute: String,
    val detailMaterialTabs: List<DetailMaterialTabModel>? = emptyList()
) : Parcelable
