/*
 * Cart row for one invalid item. It keeps the lose response along with prebuilt image, name, SKU,
 * price and count text for display.
 */
package com.pellalix.viewmodel.business.model

import android.text.SpannableStringBuilder

class ShoppingCartInvalidItemUIModel : DefaultShoppingCartModelStatus() {
    lateinit var loseResponse: LoseResponse
    var imageUrl: String = ""
    var itemName: String = ""
    var itemSku: String = ""
    var itemPrice: SpannableStringBuilder = SpannableStringBuilder("")
    var itemCount: SpannableStringBuilder = SpannableStringBuilder("")

    override fun getShoppingCartUIStyle(): ShoppingCartUIStyle {
        return ShoppingCartUIStyle.TYPE_INVALID_ITEM
    }

    override fun canSelected(): Boolean {
        // Invalid items are never selectable, whatever data they carry.
        return false
    }

}
