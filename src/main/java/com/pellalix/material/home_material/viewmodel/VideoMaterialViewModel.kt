/*
 * Loads one page of material videos in a viewModelScope coroutine and publishes the mapped
 * MaterialInfo list and the response's video tabs through LiveData. Each successful call replaces
 * both values.
 */
package com.pellalix.material.home_material.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.business.material.model.MaterialInfo
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.content.ContentApi
import com.pellalix.viewmodel.business.api.content.model.MaterialTabModel
import kotlinx.coroutines.launch

class VideoMaterialViewModel : ViewModel() {

    private val videoList = MutableLiveData<List<MaterialInfo>>().apply { value = ArrayList() }

    private val tabList = MutableLiveData<List<MaterialTabModel>?>().apply { value = ArrayList() }

    val videoLive: MutableLiveData<List<MaterialInfo>> = videoList
    val tabLive: MutableLiveData<List<MaterialTabModel>?> = tabList

    fun requestData(page: Int) {

        viewModelScope.launch {

            val entity = ContentApi.getMaterialVideos(page)

            if (entity.isSuccess()) {

                val dataEntity = entity.result?.videos?.result ?: emptyList()
                val data = dataEntity.mapTo(ArrayList<MaterialInfo>()) {
                    val e = it.toMaterialCommonModel()
                    e
                }
                // Null when the response has no result or no tabs, and that null is posted as is,
                // while the videos fall back to an empty list.
                val tabEntities = entity.result?.videoTabs
                tabList.postValue(tabEntities)

                videoList.postValue(data)
            } else {
                // Only the video list is cleared on failure; tabLive keeps the last tabs it was
                // given.
                ToastUtil.showError(entity.errorMsg())
                videoList.postValue(emptyList())
            }
        }
    }
}
