/*
 * Returns a new MutableLiveData of String on each call, whose value stays null until one is set.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import androidx.lifecycle.MutableLiveData

object DiscountMoneyLiveDataCreator : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
