/*
 * Holds a LiveData that the coroutine started by startCountDown refreshes about once per second,
 * and observers read it through getCountDown.
 */
package com.pellalix.viewmodel.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ItemDetailsViewModel : ViewModel() {

    private val countDownViewModel by lazy { MutableLiveData<Any>() }


    val countDownData get() = countDownViewModel

    fun getCountDown(): LiveData<Any> = countDownData

    fun startCountDown() {
        // Emits a tick every second until the view model scope is cancelled
        viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                // postValue is needed because this loop runs on an IO thread, where setValue would
                // throw for not being on the main thread.
                countDownData.postValue("")
                delay(1000)
            }
        }
    }

}
