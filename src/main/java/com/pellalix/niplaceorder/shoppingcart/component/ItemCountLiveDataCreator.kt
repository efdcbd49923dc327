/*
 * Returns a new MutableLiveData of Int on each call, whose value stays null until one is set.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import androidx.lifecycle.MutableLiveData

object ItemCountLiveDataCreator : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }
}
