/*
 * Has the same four string fields and defaults as Size, but is not parcelable.
 */
package com.pellalix.viewmodel.business.model

data class SizeModel(
    val buyMaxNum: String? = "",
    val name: String? = "",
    val productSkuId: String? = "",
    val surplusNum: String? = ""
)
