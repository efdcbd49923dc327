/*
 * Spacer row in the cart list that carries left and right margins for a horizontal line.
 */
package com.pellalix.viewmodel.business.model

class ShoppingCartMarginHorizontalUIModel(
    var marginLeft: Int,
    var marginRight: Int
) : DefaultShoppingCartModelStyle() {

    override fun getShoppingCartUIStyle(): ShoppingCartUIStyle {
        return ShoppingCartUIStyle.TYPE_LINE_MARGIN_HORIZONTAL
    }
}
