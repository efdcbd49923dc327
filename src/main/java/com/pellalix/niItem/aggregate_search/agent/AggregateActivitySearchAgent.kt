/*
 * Shows brand-activity search results for the keyword shared through the parent fragment's
 * SearchViewModel. Each non-empty keyword triggers a refresh that resets paging to page 1 and
 * replaces the list, while load-more appends the next page. Both paths go through requestSearch,
 * which calls the index search API, posts the share-page flag to the view model, enables load-more
 * only when the page had items, and advances the page counter.
 */
package com.pellalix.niItem.aggregate_search.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.common.agent.BrandActivityAgent
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.HomeSearchResultModel
import com.pellalix.viewmodel.business.model.VMBrandActivity
import com.pellalix.viewmodel.business.viewmodel.SearchViewModel
import app.brand.list.BrandActivityListCell
import app.api.business.IndexApi
import kotlinx.coroutines.launch

class AggregateActivitySearchAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?)
    : BrandActivityAgent(fragment, bridge, pageContainer),
    BrandActivityListCell.BrandActivityListListener {

    /**
     * Lazy because requireParentFragment needs an attached fragment; parent scope shares this view
     * model with the search page.
     */
    private val mSearchViewModel: SearchViewModel by lazy {
        ViewModelProvider(this.fragment.requireParentFragment()).get(SearchViewModel::class.java)
    }
    /**
     * True from a non-empty keyword until the next request returns, whether it succeeds or fails.
     */
    private var mFirstLoad: Boolean = false
    private val mBrandActivityList = mutableListOf<VMBrandActivity>()
    /**
     * Next page to request, e.g. 3 after pages 1 and 2 returned items.
     */
    private var mPageNum = 1
    private var mKeywords = ""

    override val brandActivityList: List<VMBrandActivity>
        get() = mBrandActivityList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnableRefresh(true)

        mSearchViewModel.searchKeywords.observe(fragment) {
            mKeywords = it
            // An empty keyword is stored but fetches nothing, so the current list stays.
            if (it.isNotEmpty()) {
                //首次加载
                mFirstLoad = true
                onRefreshListener()
            }
        }
    }

    override fun onLoadMoreListener() {
        super.onLoadMoreListener()
        launch {
            // A failed request appends nothing and leaves the page number unchanged.
            mBrandActivityList.addAll(requestSearch())
            finishLoadMore()
            updateAgentCell()
        }
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            mPageNum = 1
            val newData = requestSearch()
            // Cleared only after the new page arrives, so old results stay visible while loading.
            mBrandActivityList.clear()
            mBrandActivityList.addAll(newData)
            finishRefresh()
            updateAgentCell()
        }
    }

    /**
     * 首次加载
     */
    fun getFirstLoad(): Boolean {
        return mFirstLoad
    }

    override fun initCellInterface(): BrandActivityListCell {
        return BrandActivityListCell(context, this)
    }

    private suspend fun requestSearch(): List<VMBrandActivity> {
        //请求数据
        val result = IndexApi.searchHome("2", mKeywords, mPageNum)
        mFirstLoad = false
        return if (result.isSuccess) {
            val list = (result.result as? HomeSearchResultModel)?.list
                ?: emptyList()
            mSearchViewModel.shareDataLive.postValue((result.result as? HomeSearchResultModel)?.isShowSharePage == "1")
            if (list.isEmpty()) {
                // An empty page ends paging and leaves the page number as it is.
                setEnableLoadMore(false)
            } else {
                setEnableLoadMore(true)
                mPageNum++
            }
            list.map { it.toVMBrandActivity() }
        } else {
            ToastUtil.instance.showMessage(result.msg)
            emptyList()
        }
    }
}
