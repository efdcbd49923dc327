/*
 * Groups one goods item's fields. None of them is nullable or has a default, so every constructor
 * call must supply all fifteen.
 */
package com.pellalix.viewmodel.business.model

data class CommonGoodsModel (
    val activityId: String,
    val goodsId: String,
    val goodsImg: String,
    val goodsPrice: String,
    val goodsOriginPrice: String,
    val goodsName: String,
    val commission: String,
    val doubleCommission: String,
    val material: String,
    val isHaitao: Boolean,
    val hasStock: Boolean,
    val discount: String,
    val platformMerchantsNO: String,
    val isCanPlus: Boolean,
    val itemModel: ShopModel
)
