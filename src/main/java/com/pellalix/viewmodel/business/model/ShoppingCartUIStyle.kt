/*
 * Lists the cart row kinds, each paired with a distinct integer viewType from 0 to 6.
 */
package com.pellalix.viewmodel.business.model

import androidx.annotation.Keep

@Keep
enum class ShoppingCartUIStyle(val viewType: Int) {
    TYPE_DISCOUNT(0),
    TYPE_BRAND(1),
    TYPE_ITEM(2),
    TYPE_INVALID_ITEM_HEAD(3),
    TYPE_INVALID_ITEM(4),
    TYPE_LINE_MARGIN_HORIZONTAL(5),
    TYPE_SPACE(6)
}
