/*
 * Fetches the material tabs and keeps only those whose route path is one of three content pages.
 * The kept list is published through tabsLiveData only when it differs from the last one
 * published, which tabs holds for the comparison.
 */
package com.pellalix.material.home_material.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.content.ContentApi
import com.pellalix.viewmodel.business.api.content.model.MaterialTabModel
import com.pellalix.viewmodel.business.api.content.model.MaterialTabResult
import com.pellalix.viewmodel.business.api.model.HttpResultEntity
import kotlinx.coroutines.launch

class MaterialTabViewModel : ViewModel() {

    /**
     * Starts as an empty list, so observers get a value before any request finishes.
     */
    private val tabsData = MutableLiveData<List<MaterialTabModel>>().apply { value = mutableListOf() }
    val tabsLiveData = tabsData
    private val tabs: MutableList<MaterialTabModel> = mutableListOf()

    fun requestData() {
        viewModelScope.launch {
            val result: HttpResultEntity<MaterialTabResult> = ContentApi.getMaterialTabs()
            if (result.isSuccess()) {
                val newTabs = result.getResult()?.tabList ?: emptyList()
                val tabList = newTabs.mapNotNull {
                    // Only the path is matched, so the route's scheme, host and query do not
                    // matter.
                    when (Uri.parse(it.route).path) {
                        "/content/group-material/index", "/content/video-corner/index", "/content/seller/index" -> it
                        else -> null
                    }
                }
                // 比对当前tabs列表和新获取的tabs列表
                if (tabList.withIndex().any { (index, newTab) ->
                    (tabs.getOrNull(index)?.tabId ?: -1) != (newTab.tabId ?: -1)
                }) {
                    // Reached when a tabId differs at some index, with a null id or a missing old
                    // entry read as -1. For example, old ids [1, 2] and new ids [1, 3] differ at
                    // index 1.
                    tabs.clear()
                    tabs.addAll(tabList)
                    tabsData.postValue(tabList)
                }
            } else {
                ToastUtil.showError(result.errorMsg())
                // With tabs empty, the next success that has a tab with a non-null id is
                // published.
                tabs.clear()
                tabsLiveData.postValue(emptyList())
            }
        }
    }

}
