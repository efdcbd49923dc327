/*
 * Carries search keywords, a show flag and a share flag as LiveData. refreshSearchList and
 * notifyShow post the first two from viewModelScope, while the share flag is exposed as a mutable
 * LiveData for callers to set.
 */
package com.pellalix.viewmodel.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {

    private val shareData by lazy { MutableLiveData<Boolean>() }
    private val searchViewModel by lazy { MutableLiveData<String>() }
    private val notifyShowModel by lazy { MutableLiveData<Boolean>() }


    val searchKeywordData get() = searchViewModel
    val notifyShowData get() = notifyShowModel

    val searchKeywords: LiveData<String> get() = searchKeywordData

    fun refreshSearchList(keywords: String) {
        viewModelScope.launch {
            searchViewModel.postValue(keywords)
        }
    }

    /**
     * Both names return the same shareData instance.
     */
    val shareDataLive get() = getShareData
    val getShareData get() = shareData


    val notifyShow: LiveData<Boolean> get() = notifyShowData
    fun notifyShow(show: Boolean) {
        viewModelScope.launch {
            notifyShowData.postValue(show)
        }
    }
}
