/*
 * Holds the header data built by the getProductHeadBean extensions, with text already defaulted to
 * empty strings and stock to zero.
 */
package com.pellalix.viewmodel.business.bean

data class ProductHeadBean(
    val imageUrlArray: List<String>,
    val totalSurplusNum: Int,
    val price: String,
    val markedPrice: String,
    val saveText: String,
    val startTime: String,
    val endTime: String,
    val discountRatio: String,
    val isPreSale: Boolean,
    val commissionType: String?,
    val videoCover: String,
    val videoUrl: String,
    val platformMerchantsNo: String,
    val isSelKill: Boolean,
    val isItemDiscount: Boolean
)
