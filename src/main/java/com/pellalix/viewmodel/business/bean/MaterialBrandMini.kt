/*
 * Brand strings and an item list, all starting empty, not null.
 */
package com.pellalix.viewmodel.business.bean

class MaterialBrandMini {
    var activityId: String = ""
    var productIds: String = ""
    var shareTitle: String = ""
    var brandItemList: List<MaterialBrandItem> = listOf()
}
