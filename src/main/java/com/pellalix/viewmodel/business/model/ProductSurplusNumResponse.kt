/*
 * Parcelable holder for a product's per-size entries and totals, with every value kept as a
 * nullable string.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, so callers must null-check.
 */
@Parcelize
data class ProductSurplusNumResponse(
    val productId: String? = null,
    val sizeList: List<SizeListItem>? = null,
    val totalSurplusNum: String? = null,
    val saleStatus:String? = null,
    val scaleIn:String? = null
) : Parcelable
