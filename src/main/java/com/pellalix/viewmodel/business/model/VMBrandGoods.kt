/*
 * Immutable record of one product's display values, with every price and commission held as a
 * non-null string.
 */
package com.pellalix.viewmodel.business.model

data class VMBrandGoods (
    val activityId:String,
    val productId:String,
    val goodImg:String,
    val price:String,
    val originPrice:String,
    val commission:String,
    val doubleCommission:String,
    val commissionType:String,
    val savePrice:String

)
