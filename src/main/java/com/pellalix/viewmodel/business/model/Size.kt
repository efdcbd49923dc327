/*
 * Holds one size option's SKU, name and quantity values as nullable strings that default to empty,
 * and is parcelable.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Size(
    val buyMaxNum: String? = "",
    val name: String? = "",
    val productSkuId: String? = "",
    val surplusNum: String? = ""
):Parcelable
