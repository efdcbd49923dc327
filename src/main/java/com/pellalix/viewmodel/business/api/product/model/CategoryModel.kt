/*
 * Immutable parcelable category, identified by id and name, that carries its SKU entries.
 */
package com.pellalix.viewmodel.business.api.product.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CategoryModel(
    val categoryId: String,
    val categoryName: String,
    val properties: List<SkuModel>? = emptyList()
) : Parcelable
