/*
 * Third level of the chain, built on the delete-mode base. It adds flags for whether the item is
 * selected for purchase and whether it may be selected, and returns each flag through its
 * interface method.
 */
package com.pellalix.viewmodel.business.model

import androidx.annotation.Keep

@Keep
abstract class DefaultShoppingCartModelStatus : DefaultShoppingCartModelDeleteStatus(),
                                                BaseShoppingCartModelStatus {


    var buyIsSelected: Boolean = false

    /**
     * Both flags start false and are set separately, and nothing in this class links one to the
     * other.
     */
    var canSelected: Boolean = false

    /**
     * 该商品是否选中，true：选中，false未选中
     */
    override fun buyIsSelected(): Boolean = buyIsSelected

    /**
     * 该商品是否可以选中，true：可以，false 不可以
     */
    override fun canSelected(): Boolean = canSelected

}
