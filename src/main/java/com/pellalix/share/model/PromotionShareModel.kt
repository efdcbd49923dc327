/*
 * Carries a promotion share's brand, texts, product list, sharer's name and avatar, and styling.
 */
package com.pellalix.share.model

data class PromotionShareModel(
    val brandLogo: String,
    val title: String,
    val info: String,
    val productList: List<PromotionItemModel>,
    val userName: String,
    val avatar: String,
    val bgColor: Int,
    val titleBgDrawableResId: Int

)
