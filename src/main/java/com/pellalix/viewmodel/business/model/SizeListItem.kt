/*
 * Parcelable entry for a size list, carrying the SKU, name, quantity limits and a subscription
 * flag as strings.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, not empty; only hasSubscribe is a var, so it alone can change
 * after construction.
 */
@Parcelize
data class SizeListItem(
    val productSkuId: String? = null,
    val name: String? = null,
    val buyMaxNum: String? = null,
    val buyMinNum: String? = null,
    val surplusNum: String? = null,
    val limitBuyStr: String? = null,
    val scaleIn: String? = null,
    var hasSubscribe: String? = null
): Parcelable
