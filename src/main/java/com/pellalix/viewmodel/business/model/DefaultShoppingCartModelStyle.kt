/*
 * Root of the cart model chain: keeps a show flag that starts true and is returned by shouldShow.
 */
package com.pellalix.viewmodel.business.model

import androidx.annotation.Keep

@Keep
abstract class DefaultShoppingCartModelStyle : BaseShoppingCartModelStyle {

    /**
     * 该商品是否被显示，true：显示，false 不显示
     * */
    var isShow: Boolean = true

    override fun shouldShow(): Boolean = isShow
}
