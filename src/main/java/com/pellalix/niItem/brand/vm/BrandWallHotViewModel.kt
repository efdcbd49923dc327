/*
 * Holds the brand wall list shown for a category and exposes it as LiveData, together with two
 * Boolean streams for the swipe refresh and for paging. A refresh either replays the per-category
 * cache or, when forced or the cache is empty, fetches from BrandWallApi. Category 0 is fetched 20
 * items per page and uses a shared page counter. Other categories are fetched in a single request.
 * Loading more only acts on category 0 and appends each new page to the cached list.
 */
package com.pellalix.niItem.brand.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.business.BrandWallApi
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.BrandWallModel
import kotlinx.coroutines.launch

class BrandWallHotViewModel : ViewModel() {
    /**
     * Next page to request for category 0. A forced refresh resets it to 1, and it is incremented
     * after each successful request.
     */
    private var page = 1
    private val mRefreshStatus by lazy { MutableLiveData<Boolean>() }
    private val mLoadStatus by lazy { MutableLiveData<Boolean>() }
    private val mHotBrandWallActivityModel by lazy { MutableLiveData<List<BrandWallModel>>() }

    /*控制swipe状态*/
    val refreshStatusLiveData: LiveData<Boolean> get() = mRefreshStatus
    val hotBrandWallsLiveData: LiveData<List<BrandWallModel>> get() = mHotBrandWallActivityModel

    /*请求状态*/
    val loadStatusLiveData: LiveData<Boolean> get() = mLoadStatus

    /**
     * Per-category cache keyed by category id. It lets a non-forced refresh repost data without a
     * network call.
     */
    private val hotBrandWallsByCategory: HashMap<Int, List<BrandWallModel>> =
        hashMapOf()

    fun doRefreshStatus(status: Boolean) {
        viewModelScope.launch { mRefreshStatus.postValue(status) }
    }

    fun doLoadStatus(status: Boolean) {
        viewModelScope.launch { mLoadStatus.postValue(status) }
    }

    fun doLoadHotBrandWallActivityModel(categoryId: Int, ) {
        val isAllCategory = categoryId == 0
        // only the "all" category is loaded page by page
        if (!isAllCategory) return
        viewModelScope.launch {
            val brandList =         BrandWallApi.getBrandList(categoryId, pageNum = page, pageSize = 20)

            if (brandList.isSuccess) {
            page++
                val moreList = brandList.result?.allList ?: emptyList()
                val cacheList = hotBrandWallsByCategory[categoryId]?: emptyList()
                // If 20 items are cached and 20 more arrive, 40 are cached and posted.
                val totalList = cacheList + moreList
                hotBrandWallsByCategory[categoryId] =
                    totalList
                mHotBrandWallActivityModel.postValue(totalList)
                // Posts false once a page comes back empty, which signals the end of the list.
                doLoadStatus(moreList.isNotEmpty())

            } else {
                ToastUtil.instance.showMessage(brandList.msg)
                // On failure, paging status stays true, so loading can be retried.
                doLoadStatus(true)
            }

        }
    }


    fun doRefreshHotBrandWallActivityModel(
        categoryId: Int,
        forceUpdate: Boolean
    ) {
        val isAllCategory = categoryId == 0
        /*全部 分页加载*/
        viewModelScope.launch {
            if (!forceUpdate) {
                val brandWallModels = hotBrandWallsByCategory[categoryId]
                //如果缓存没有取到数据
                if (brandWallModels == null) {
                    // On a cache miss, calls itself once with forceUpdate true.
                    doRefreshHotBrandWallActivityModel(categoryId, true)
                } else {
                    mHotBrandWallActivityModel.postValue(brandWallModels)
                }

            } else {

                val brandList = if (isAllCategory) {
                    page = 1 //重新下拉刷新加载第一页数据
                    BrandWallApi.getBrandList(categoryId, pageNum = page, pageSize = 20)
                } else {
                    // Non-zero categories request one page of up to 10000 items.
                    BrandWallApi.getBrandList(categoryId, pageNum = 1, pageSize = 10000)
                }
                if (brandList.isSuccess) {

                  val list =   if(isAllCategory){
                        page++
                        brandList.result?.allList ?: emptyList()
                  } else{
                        val todayList = brandList.result?.todayList ?: emptyList()
                        val oldList = brandList.result?.oldList ?: emptyList()
                        if (oldList.isNotEmpty()) {
                            // Flags the first older entry, which marks where items from today end.
                            oldList.first().isShowLongAgo = true
                        }
                         todayList + oldList
                    }
                    hotBrandWallsByCategory[categoryId] =
                        list
                    mHotBrandWallActivityModel.postValue(list)


                } else {
                    ToastUtil.instance.showMessage(brandList.msg)
                }
                // Posted after both success and failure so the swipe indicator is always updated.
                doRefreshStatus(true)
            }

        }

    }

}
