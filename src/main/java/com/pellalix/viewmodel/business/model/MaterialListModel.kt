/*
 * Bundles materials, a minimum price and coupons into one value.
 */
package com.pellalix.viewmodel.business.model

/**
 * Omitted materialList defaults to empty, but omitted couponList stays null.
 */
data class MaterialListModel(
        val materialList: List<MaterialModel>? = listOf(),
        val minPrice: String? = "",
        val couponList: List<CouponSimpleInfo>? = null
)
