/*
 * Holds two address signals that screens share: a refresh flag, exposed read-only as LiveData, and
 * an address-change event. Callers set the flag through doRefreshAddressList and trigger the
 * change event through doDispatchAddressChange, while observers subscribe through the two getters.
 */
package com.pellalix.viewmodel.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AddressViewModel: ViewModel() {
    private val mAddressViewModel by lazy {
        MutableLiveData<Boolean>()
    }
    private val addressChangeEvent = SingleLiveEvent<Void>()

    fun getRefreshState(): LiveData<Boolean> {
        return mAddressViewModel
    }

    fun getAddressChangeEvent(): SingleLiveEvent<Void> {
        return addressChangeEvent
    }

    fun doRefreshAddressList(refresh: Boolean) {
        viewModelScope.launch {
            // postValue hands the value to the main thread later, so several posts made before
            // delivery collapse into the last one.
            mAddressViewModel.postValue(refresh)
        }
    }

    fun doDispatchAddressChange() {
        viewModelScope.launch {
            getAddressChangeEvent().clear()
        }
    }
}
