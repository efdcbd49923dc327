/*
 * Cart row for one SKU, holding its display text, tags and count limits. Whether the row can be
 * selected depends on its startTime, checked through StatusChecks.
 */
package com.pellalix.viewmodel.business.model

import android.text.SpannableStringBuilder

import app.cart.api.StatusChecks

class ShoppingCartItemUIModel : DefaultShoppingCartModelStatus() {
    companion object {
        const val ITEM_DISCOUNT = 1
    }

    var itemType: Int = 0
    lateinit var skuResponse: SkuResponse
    var startTime: String = ""
    var imageUrl: String = ""
    var itemName: String = ""
    var itemSku: String = ""
    var itemTagList: List<String> = listOf()
    var itemPrice: SpannableStringBuilder = SpannableStringBuilder("")
    /**
     * The defaults give a count of 1 inside a range of 1 to 9999.
     */
    var itemCount: Int = 1
    var minItemCount: Int = 1
    var maxItemCount: Int = 9999
    var itemDiscountPrice: SpannableStringBuilder = SpannableStringBuilder("")
    var itemDiscountButtonText: SpannableStringBuilder = SpannableStringBuilder("")

    override fun getShoppingCartUIStyle(): ShoppingCartUIStyle {
        return ShoppingCartUIStyle.TYPE_ITEM
    }

    override fun canSelected(): Boolean {
        // The check is inverted: a startTime that passes isValidTimestamp makes the row
        // unselectable, and one that fails leaves it selectable.
        return !StatusChecks.isValidTimestamp(startTime)
    }
}
