/*
 * Wraps a list of CouponModel entries, which defaults to empty.
 */
package com.pellalix.viewmodel.business.model

class CouponCenterModel(
    val couponList: List<CouponModel> = listOf(),
)
