/*
 * Parcelable cart detail with goods groups, a loseList of Sku, a preGoodsList of Goods and the
 * cart totals.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Totals are kept as strings that default to empty, and the lists default to empty but can still
 * be null.
 */
@Parcelize
data class NewCartDetailResponse(
    val goodsGroups: List<GoodsGroup>? = listOf(),
    val loseList: List<Sku>? = listOf(),
    val preGoodsList:List<Goods>? = listOf(),
    val totalCount: String? = "",
    val totalDiscount: String? = "",
    val totalPrice: String? = "",
    val realTotalPrice:String? = ""

) : Parcelable
