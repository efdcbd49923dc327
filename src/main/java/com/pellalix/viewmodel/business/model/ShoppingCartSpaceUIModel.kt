/*
 * Cart list entry that reports the space style and carries a mutable spaceHeight, which defaults
 * to 10.
 */
package com.pellalix.viewmodel.business.model

class ShoppingCartSpaceUIModel(var spaceHeight: Int = 10) : DefaultShoppingCartModelStyle() {
    override fun getShoppingCartUIStyle(): ShoppingCartUIStyle {
        return ShoppingCartUIStyle.TYPE_SPACE
    }
}
