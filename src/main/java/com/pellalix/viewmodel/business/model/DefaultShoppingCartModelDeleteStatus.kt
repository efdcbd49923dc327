/*
 * Second level of the cart model chain: adds a mutable delete-mode flag to the style base and
 * exposes it through isDeleteStatus.
 */
package com.pellalix.viewmodel.business.model

import androidx.annotation.Keep

@Keep
abstract class DefaultShoppingCartModelDeleteStatus : DefaultShoppingCartModelStyle(),
                                                      BaseShoppingCartModelDeleteStatus {

    /**
     * Starts false, so an item is not in delete mode until a caller sets it.
     */
    var deleteStatus: Boolean = false

    /**
     * 该商品是否处于删除模式，true：是，false否
     * */
    override val isDeleteStatus: Boolean get() = deleteStatus
}
