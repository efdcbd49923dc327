package com.pellalix.viewmodel.business.model

/**
 * A product shown in a conference material (物料商品). imageUrl may hold several comma-separated
 * URLs.
 */
data class MaterialtGoodsModel(
        val productId: String? = "",
        val imageUrl: String? = "",
        val price: String? = "",
        val markedPrice: String? = ""
)
