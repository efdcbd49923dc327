/*
 * Holds one activity's display data, such as brand, timing, sharing text, goods and an optional
 * robot, as a plain data class that is not Parcelable.
 */
package com.pellalix.viewmodel.business.model

/**
 * Every property has a default, so a no-argument instance has empty strings, zero ints, an empty
 * goods list, a default goods detail and a null robot. An explicit null still overrides any
 * default, so readers must null-check.
 */
data class MaterialModel(
        val activityId: String? = "",
        val activityStatus: Int? = 0,
        val brandLogo: String? = "",
        val brandName: String? = "",
        val displayOrder: String? = "",
        val endTime: String? = "",
        val fullReduceName: String? = "",
        val goodsDetail: MaterialGoodsDetailModel? = MaterialGoodsDetailModel(),
        val goodsList: List<MaterialtGoodsModel>? = emptyList(),
        val lowDiscountRatio: String? = "",
        val material: String? = "",
        val productNum: String? = "",
        val shareImgUrl: String? = "",
        val shareTitle: String? = "",
        val startTime: String? = "",
        val type: Int? = 0,
        val robot:MaterialtRobot? = null,
        val template: String? = ""
)
