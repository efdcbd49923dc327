/*
 * Cart models report whether they are selected for buying and whether they may be selected.
 */
package com.pellalix.viewmodel.business.model

import androidx.annotation.Keep

/**
 * 是否选中
 */
@Keep
interface BaseShoppingCartModelStatus {
    fun buyIsSelected(): Boolean
    fun canSelected(): Boolean
}
