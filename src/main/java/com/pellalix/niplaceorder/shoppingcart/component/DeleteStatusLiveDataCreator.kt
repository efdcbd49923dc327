/*
 * Returns a new MutableLiveData of Boolean on each call, whose value stays null until one is set.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import androidx.lifecycle.MutableLiveData

object DeleteStatusLiveDataCreator : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
