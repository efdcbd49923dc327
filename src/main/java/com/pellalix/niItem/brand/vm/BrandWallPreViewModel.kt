/*
 * Fetches brand-wall lists per category id through BrandWallApi, caches them in a map and
 * publishes them through LiveData, together with refresh and load-more status flags. A refresh
 * either serves the cached list or fetches a new one. Category 0 is fetched in pages of 20, and
 * refresh and load-more share one page counter for it. Any other category is fetched whole in a
 * single request of up to 10000 items. Load-more appends the next page to the cached list, and all
 * updates are posted from viewModelScope coroutines.
 */
package com.pellalix.niItem.brand.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.business.BrandWallApi
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.BrandWallActivityModel
import com.pellalix.viewmodel.business.model.BrandWallModel
import kotlinx.coroutines.launch

class BrandWallPreViewModel : ViewModel() {

    /**
     * Cache keyed by category id; a refresh replaces an entry, while load-more appends to the
     * entry for category 0.
     */
    val brandWallsByCategory = HashMap<Int, List<BrandWallModel>>()

    private val mPreBrandWallActivityModel: Lazy<MutableLiveData<List<BrandWallModel>>> =
        lazy { MutableLiveData() }

    fun getPreBrandWallActivityModel(): MutableLiveData<List<BrandWallModel>> {
        return mPreBrandWallActivityModel.value
    }

    val preBrandWallActivityModelLive: LiveData<List<BrandWallModel>> get()= getPreBrandWallActivityModel()

    fun getRefreshStatusData(): MutableLiveData<Boolean> {
        return mRefreshStatus.value
    }

    fun getRefreshStatus(): LiveData<Boolean> {
        return getRefreshStatusData()
    }

    fun getLoadStatusData(): MutableLiveData<Boolean> {
        return mLoadStatus.value
    }

    fun getLoadStatus(): LiveData<Boolean> {
        return getLoadStatusData()
    }

    /**
     * Both flags are created lazily on first access through their getters, so the getters declared
     * above can be called safely.
     */
    private val mRefreshStatus: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData() }
    private val mLoadStatus: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData() }

    fun doRefreshStatus(status: Boolean) {
        viewModelScope.launch {
            getRefreshStatusData().postValue(status)
        }
    }

    /**
     * Next page to request for category 0. A successful refresh resets it to 1 and then raises it
     * to 2, so the first load-more asks for page 2.
     */
    var currentPage = 1
    fun doRefreshPreBrandWallActivityModel(categoryId: Int, forceUpdate: Boolean) {
        val isAllCategory = categoryId == 0
        viewModelScope.launch {
            // Cache-first path: on a miss it calls itself with forceUpdate true, which launches a
            // second coroutine, and this one returns without posting a refresh status.
            if (!forceUpdate) {
                val info = brandWallsByCategory[categoryId]
                if (null == info) {
                    doRefreshPreBrandWallActivityModel(categoryId, true)
                    return@launch
                }
                getPreBrandWallActivityModel().postValue(info)
                return@launch
            }
            val result = if (!isAllCategory) {
                /**
                 *  非全部： 分类切换时刷新 获取准入品牌列表
                 */
                BrandWallApi.getPreBrandList(categoryId, 1, 10000)
            } else {
                /**
                 *  全部：  获取准入品牌列表
                 */
                currentPage = 1
                BrandWallApi.getPreBrandList(categoryId, currentPage, 20)
            }
            if (result.isSuccess()) {
                if (isAllCategory) {
                    currentPage++
                }
                // A null result is treated as an empty list, which is still cached and posted.
                val models = (result.result as BrandWallActivityModel?)?.list ?: emptyList()
                brandWallsByCategory[categoryId] = models
                getPreBrandWallActivityModel().postValue(models)
            } else {
                ToastUtil.instance.showMessage(result.msg)
            }
            // Refresh status is posted true after both success and failure, so observers can stop
            // their refresh indicator.
            doRefreshStatus(true)
        }
    }
    fun doLoadPreBrandWallActivityModel(categoryId: Int) {
        // only the "all" category is paged
        if (categoryId != 0) return
        viewModelScope.launch {
            val result = BrandWallApi.getPreBrandList(categoryId, currentPage, 20)
            if (result.isSuccess()) {
                currentPage++
                val list =
                    (result.result as BrandWallActivityModel?)?.list ?: emptyList()
                // If category 0 was never refreshed, the page is merged onto an empty list.
                val allList = brandWallsByCategory[categoryId] ?: emptyList()
                val mergeList = allList.plus(list)
                brandWallsByCategory[categoryId] = mergeList
                getPreBrandWallActivityModel().postValue(mergeList)
                // The load status is false only when the returned page is empty; a failed request
                // posts true.
                doLoadStatus(list.isNotEmpty())
            } else {
                ToastUtil.instance.showMessage(result.msg)
                doLoadStatus(true)
            }
        }
    }

    fun doLoadStatus(status: Boolean) {
        viewModelScope.launch {
            getLoadStatusData().postValue(status)
        }
    }
}
