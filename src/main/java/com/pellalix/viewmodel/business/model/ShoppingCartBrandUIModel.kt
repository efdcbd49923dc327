/*
 * Brand row model, shown with the brand style, selectable only after its start time.
 */
package com.pellalix.viewmodel.business.model

import app.util.colors.ServerTime

class ShoppingCartBrandUIModel : DefaultShoppingCartModelStatus() {
    lateinit var goodsResponse: GoodsResponse
    var brandName: String = ""
    var startTime: String = ""
    var endTime: String = ""
    var activityTag: String = ""
    var canJump: Boolean = true

    override fun getShoppingCartUIStyle(): ShoppingCartUIStyle {
        return ShoppingCartUIStyle.TYPE_BRAND
    }

    override fun canSelected(): Boolean {
        // Elvis binds before >, so an unparsable startTime counts as 0; "100" blocks selection
        // until now/1000 reaches 101.
        return ServerTime.now().time / 1000 > startTime.toLongOrNull() ?: 0L
    }
}
