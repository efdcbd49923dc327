/*
 * Relays a Boolean refresh flag from refreshRealNameList to observers of getRealName.
 */
package com.pellalix.viewmodel.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RealNameViewModel : ViewModel() {

    private val realNameViewModel by lazy { MutableLiveData<Boolean>() }


    val realNameData get() = realNameViewModel

    fun getRealName(): LiveData<Boolean> = realNameData

    fun refreshRealNameList(isRefresh: Boolean) {
        viewModelScope.launch {
            // postValue hands the flag to the main thread, so if several arrive before it runs,
            // observers see only the last.
            realNameData.postValue(isRefresh)
        }
    }

}
