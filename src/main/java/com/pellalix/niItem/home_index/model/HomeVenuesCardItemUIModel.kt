/*
 * Holds the display data for one item in a home venues card: image, badge, price, brand, link,
 * product ID and topic.
 */
package com.pellalix.niItem.home_index.model

import androidx.annotation.Keep

@Keep
data class HomeVenuesCardItemUIModel(
    // 商品主图
    val itemImageUrl: String,
    // 商品角标
    val itemBadgeUrl: String,
    // 商品价格
    val itemPrice: String,
    // 品牌
    val brandName: String,
    // 唤醒schema
    val schemaUrl: String,
    // 商品ID
    val productId: String,
    val topic: String,
)
