/*
 * Loads the home screen's category tabs, search hint keywords and a shop brief, and publishes each
 * through LiveData. getIndexCategory reaches the network only when more than ten minutes have
 * passed since the last successful load or the manager role has changed. The first load and any
 * role change replace the tabs at once. Later loads whose ids differ by position ask the user
 * first. updateCategories writes categoryList, titleList and the tab LiveData.
 */
package com.pellalix.niItem.home_index.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.session.store.SessionStore

import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.marketing.MarketingApi
import com.pellalix.viewmodel.business.api.marketing.model.CategoryTabModel
import com.pellalix.viewmodel.business.api.marketing.model.CategoryTabResult
import com.pellalix.viewmodel.business.api.marketing.model.HomeSearchHintEntity
import com.pellalix.viewmodel.business.api.marketing.model.HomeSearchKeyWordEntity
import com.pellalix.viewmodel.business.api.marketing.model.ShopBriefEntity
import com.pellalix.viewmodel.business.api.model.HttpResultEntity
import com.evdalin.common.base.BaseViewModel

import java.util.Date

import kotlinx.coroutines.launch

class IndexCategoryViewModel : BaseViewModel() {
    /**
     * Refresh window in seconds, matching the seconds-based timestamps taken in getIndexCategory.
     */
    private val refreshInterval = 10 * 60
    private val categoryList: MutableList<CategoryTabModel> = mutableListOf()
    private val titleList: MutableList<String> = mutableListOf()
    val titles: List<String> get() = titleList

    /**
     * Epoch seconds of the last successful category load; zero means none has succeeded yet.
     */
    private var lastRequestTime = 0L
    private var lastSyncMode = false // default mode

    private val categoryTabData = MutableLiveData<List<CategoryTabModel>>()
    val categoryTabLiveData: MutableLiveData<List<CategoryTabModel>> get() = categoryTabData

    private val shopBriefData = MutableLiveData<ShopBriefEntity?>()
    val shopBriefLiveData: MutableLiveData<ShopBriefEntity?> get() = shopBriefData

    private val selectedIndexData = MutableLiveData<Int>()
    val selectedIndexLiveData: MutableLiveData<Int> = selectedIndexData

    init {
        // -1 marks no selected tab; updateCategories posts it again whenever the tabs are
        // replaced.
        selectedIndexData.setValue(-1)
    }

    private val searchHintData = MutableLiveData<List<HomeSearchKeyWordEntity>>()
    val searchHintLiveData: MutableLiveData<List<HomeSearchKeyWordEntity>> get() = searchHintData

    fun requestSearchHint() {
        viewModelScope.launch {
            val result: HttpResultEntity<*> = MarketingApi.getSearchHint()
            if (result.isSuccess) {
                // A null response body publishes an empty list rather than null.
                searchHintLiveData.postValue((result.result as HomeSearchHintEntity?)?.list ?: emptyList())
            }
        }
    }

    fun requestShopAvatar() {
        viewModelScope.launch {
            val result: HttpResultEntity<*> = MarketingApi.getShopBrief()
            if (result.isSuccess) {
                shopBriefLiveData.postValue(result.result as ShopBriefEntity?)
            }
        }
    }

    fun getIndexCategory(context: Context) {
        viewModelScope.launch {
            val currentTime = Date().time / 1000
            val timeDiff = currentTime - lastRequestTime
            val currentMode = SessionStore.hasManagerRole()
            val modeChanged = lastSyncMode != currentMode
            // With lastRequestTime at 0, the first call always refreshes. Example: a last load at
            // 1000 and now 1500 gives 500, so nothing happens unless the role changed; at 1700 the
            // gap is 700 and the tabs refresh. A gap of exactly 600 does not refresh.
            val shouldRefresh = timeDiff > refreshInterval || modeChanged

            if (shouldRefresh) {
                val result: HttpResultEntity<*> = MarketingApi.getCategoryTab()
                if (result.isSuccess) {
                    val tabResult = result.result as CategoryTabResult?
                    val newCategoryList: List<CategoryTabModel> = tabResult?.list ?: emptyList()

                    if (modeChanged) {
                        // 如果模式改变，则直接更新数据
                        updateCategories(newCategoryList)
                    } else {
                        // Ids are compared by position, and a missing old entry or a null id
                        // counts as -1. Example: old ids [3, 5] and new ids [3, 5, 8] give false,
                        // false, true, so the prompt appears.
                        val hasNewCategories = newCategoryList.mapIndexed { index, model ->
                            val oldCategoryId = categoryList.getOrNull(index)?.categoryId ?: -1
                            val newCategoryId = model.categoryId ?: -1
                            oldCategoryId != newCategoryId
                        }.any { it }

                        if (lastRequestTime == 0L) {
                            // 第一次更新不提示
                            updateCategories(newCategoryList)
                        } else if (hasNewCategories) {
                            // 提示用户有新数据
                            NormalDialog(context).apply {
                                setContent("检测到顶部分类有新数据，是否刷新？")
                                setConfirmBtnText("刷新")
                                // The captured list is applied only on confirm; cancelling keeps
                                // the old tabs, which are compared again on the next refresh.
                                setConfirmListener { updateCategories(newCategoryList) }
                                setCancelListener { }
                            }.show()
                        }
                    }

                    // Both markers advance on every success, even after a declined prompt, so the
                    // prompt returns no sooner than ten minutes later; a failure leaves them
                    // unchanged.
                    lastRequestTime = currentTime
                    lastSyncMode = currentMode
                } else {
                    ToastUtil.instance.showMessage(result.errorMsg())
                }
            }
        }
    }

    private fun updateCategories(categories: List<CategoryTabModel>) {
        selectedIndexLiveData.postValue(-1)
        categoryList.clear()
        categoryList.addAll(categories)

        // The published list is a separate copy, so the next clear() on categoryList does not
        // change what observers already hold.
        val tempList = mutableListOf<CategoryTabModel>().apply {
            categories.forEach { model ->
                add(model)
            }
        }
        titleList.clear()
        titleList.addAll(tempList.map { it.title })

        categoryTabData.postValue(tempList)
    }
}
