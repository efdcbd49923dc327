/*
 * Parcelable cart contents split into goodsList, loseList and preGoodsList; every field is
 * nullable and defaults to empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CartDetailResponse(
    val goodsList: List<Goods>? = emptyList(),
    val loseList: List<Sku>? = emptyList(),
    val preGoodsList: List<Goods>? = emptyList(),
    val totalCount: String? = ""
) : Parcelable
