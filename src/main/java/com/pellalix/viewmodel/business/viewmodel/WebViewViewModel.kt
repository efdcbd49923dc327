/*
 * Exposes a one-shot refresh event, where each refresh call sets a null value through clear that
 * observers receive once as a signal.
 */
package com.pellalix.viewmodel.business.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class WebViewViewModel : ViewModel() {

    private val refreshEvent = SingleLiveEvent<Void>()

    val getRefreshEvent get() = refreshEvent

    fun refresh() {
        viewModelScope.launch {
            getRefreshEvent.clear()
        }
    }
}
