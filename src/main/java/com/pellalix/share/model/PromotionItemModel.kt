/*
 * Holds one promoted product's image URL and its price, kept as text.
 */
package com.pellalix.share.model

data class PromotionItemModel(
    val imgUrl: String,
    val price: String
)
