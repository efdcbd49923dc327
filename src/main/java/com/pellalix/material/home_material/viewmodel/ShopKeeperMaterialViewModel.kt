/*
 * Loads the tab list and one page of notices for a seller material screen, each in a coroutine in
 * viewModelScope, and hands results to observers through LiveData with postValue. requestTabList
 * keeps only tabs whose route path matches one of two seller content paths and posts them when
 * they differ from the cached tabs. requestData maps a page of notices to MaterialInfo. On a
 * failed response either call shows a toast and posts an empty list.
 */
package com.pellalix.material.home_material.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.business.material.model.MaterialInfo
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.content.ContentApi
import com.pellalix.viewmodel.business.api.content.model.MaterialTabModel
import kotlinx.coroutines.launch

class ShopKeeperMaterialViewModel : ViewModel() {


    private val noticeList = MutableLiveData<List<MaterialInfo>>().apply { value = ArrayList() }

    private val tabList = MutableLiveData<List<MaterialTabModel>>().apply { value = ArrayList() }

    val noticeLive: MutableLiveData<List<MaterialInfo>> = noticeList
    val tabLive: MutableLiveData<List<MaterialTabModel>> = tabList

    /**
     * Tabs from the last post, compared by position with each new response; read and written only
     * inside requestTabList.
     */
    private val tabs = ArrayList<MaterialTabModel>()

    fun requestTabList() {

        viewModelScope.launch {

            val entity = ContentApi.getShopKeeperTabs()
            if (entity.isSuccess()) {
                val data = entity.result?.tabList ?: emptyList()

                val newTabs = mutableListOf<MaterialTabModel>()
                for (tab in data) {
                    // Only the path of the route is compared below, so the scheme, host and query
                    // have no effect on whether a tab is kept.
                    val uri = Uri.parse(tab.route)
                    if (uri.path == "/content/seller/notice"
                        || uri.path == "/content/seller/events") {
                        newTabs.add(tab)
                    }
                }

                // Refresh only when some tab differs from the cached one at the same position
                val isRefresh = newTabs.withIndex().find { (index, value) ->
                    val oldTabId = tabs.getOrNull(index)?.tabId ?: -1
                    // Example: cached ids [1, 2] and new ids [1, 3] differ at index 1, so the list
                    // is posted. A new list that is empty, or shorter than the cache and equal to
                    // its start, finds no difference and posts nothing.
                    oldTabId != value.tabId
                } != null

                if (isRefresh) {

                    tabs.clear()
                    tabs.addAll(newTabs)

                    tabList.postValue(newTabs)
                }

            } else {
                ToastUtil.showError(entity.errorMsg())
                // On failure observers get an empty tab list and the cache is emptied to match, so
                // the next successful response posts its tabs again.
                tabs.clear()
                tabList.postValue(emptyList())
            }
        }
    }

    fun requestData(page: Int) {

        viewModelScope.launch {

            val entity = ContentApi.getNoticeList(page)

            if (entity.isSuccess()) {

                val dataEntity = entity.result?.result ?: emptyList()
                val data = ArrayList<MaterialInfo>()
                dataEntity.forEach {
                    val e = it.toMaterialCommonModel()
                    data.add(e)
                }
                // Each call replaces the value with just this page's items; earlier pages are not
                // kept here.
                noticeLive.postValue(data)
            } else {
                ToastUtil.showError(entity.errorMsg())
                noticeLive.postValue(emptyList())
            }
        }
    }
}
