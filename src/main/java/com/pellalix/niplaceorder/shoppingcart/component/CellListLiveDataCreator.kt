/*
 * Gives each caller its own new MutableLiveData for a list of BaseShoppingCartModelStyle, with no
 * initial value, so no instance is shared between callers.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import androidx.lifecycle.MutableLiveData
import com.pellalix.viewmodel.business.model.BaseShoppingCartModelStyle

object CellListLiveDataCreator : () -> MutableLiveData<List<BaseShoppingCartModelStyle>> {
    override fun invoke(): MutableLiveData<List<BaseShoppingCartModelStyle>> {
        return MutableLiveData()
    }
}
