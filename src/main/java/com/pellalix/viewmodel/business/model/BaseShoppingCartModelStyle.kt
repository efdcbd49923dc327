/*
 * Cart models report whether they should show and which ShoppingCartUIStyle they use.
 */
package com.pellalix.viewmodel.business.model

import androidx.annotation.Keep

@Keep
interface BaseShoppingCartModelStyle {

    fun shouldShow(): Boolean

    fun getShoppingCartUIStyle(): ShoppingCartUIStyle

}
