package com.pellalix.viewmodel.business.bean

/**
 * @property imageUrl String 	商品主图URL
 * @property commission String 	预计佣金
 * @property discount String 	折扣价格
 * */
class MaterialBrandRecommendItem {
    /**
     * Commission and discount are strings and are not parsed here.
     */
    var imageUrl: String = ""
    var commission: String = ""
    var discount: String = ""
}
