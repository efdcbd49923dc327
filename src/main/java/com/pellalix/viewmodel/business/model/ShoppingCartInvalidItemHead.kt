/*
 * Header row above the invalid items, holding a title and a button label that defaults to 全部删除.
 */
package com.pellalix.viewmodel.business.model

class ShoppingCartInvalidItemHead : DefaultShoppingCartModelStyle() {
    var invalidTitle: String = ""
    var invalidButtonText: String = "全部删除"

    override fun getShoppingCartUIStyle(): ShoppingCartUIStyle {
        return ShoppingCartUIStyle.TYPE_INVALID_ITEM_HEAD
    }
}
