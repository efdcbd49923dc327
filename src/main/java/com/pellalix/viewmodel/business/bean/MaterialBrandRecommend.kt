package com.pellalix.viewmodel.business.bean

/**
 * @property activityId String 	活动ID
 * @property brandLogo String 	品牌图标（使用吗？）
 * @property brandName String 	品牌名称（使用吗？）
 * @property brandDesc String 	品牌描述（使用吗？）
 * @property brandRecommendList List 	品牌推荐商品列表 可变长度
 * */
class MaterialBrandRecommend {

    /**
     * All text fields default to empty strings, and brandRecommendList defaults to an empty list,
     * so its length can be zero.
     */
    var activityId: String = ""
    var brandLogo: String = ""
    var brandName: String = ""
    var brandDesc: String = ""
    var brandRecommendList: List<MaterialBrandRecommendItem> = listOf()

}
