/*
 * Holds a single nullable visibility flag, exposed through two properties and set to true on
 * creation.
 */
package com.pellalix.niItem.home_index.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evdalin.common.base.BaseViewModel

class HomeBurstVewModel : BaseViewModel() {
    val visibleData = MutableLiveData<Boolean?>()
    val visibleLiveData: MutableLiveData<Boolean?> get() = visibleData

    init {
        visibleData.setValue(true)
    }
}
