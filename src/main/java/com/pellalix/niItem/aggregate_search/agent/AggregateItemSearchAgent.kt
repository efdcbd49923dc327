/*
 * Runs a paged goods search for the keyword published by a SearchViewModel shared through the
 * parent fragment, and exposes the results to an ItemListCell as rows of goods. Each non-empty
 * keyword change sets the first-load flag and starts a refresh. Refresh and load-more both go
 * through requestSearch, which advances the page number and turns load-more on or off. Refresh
 * replaces all rows, while load-more appends new rows and first fills a half-empty last row.
 */
package com.pellalix.niItem.aggregate_search.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.common.agent.ItemAgent
import com.pellalix.niItem.common.cell.ItemCell
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.CommonGoodsModel
import com.pellalix.viewmodel.business.model.HomeSearchResultModel
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.viewmodel.SearchViewModel
import app.brand.list.ItemListCell
import app.util.colors.ListUtil
import app.api.business.IndexApi
import kotlinx.coroutines.launch

class AggregateItemSearchAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) :
    ItemAgent(fragment, bridge, pageContainer), ItemListCell.ItemListListener {
    /**
     * Lazy, so the parent fragment is looked up only on first use; requireParentFragment throws if
     * this fragment has no parent.
     */
    private val mSearchViewModel: SearchViewModel by lazy {
        ViewModelProvider(this.fragment.requireParentFragment())[SearchViewModel::class.java]
    }
    /**
     * True only from a keyword change until the next request, so only that request is wrapped in
     * subscribeLoading.
     */
    private var mFirstLoad = false
    /**
     * Each inner list is one card holding up to two goods.
     */
    private val mShopModelList: MutableList<List<CommonGoodsModel>> = mutableListOf()
    /**
     * The page the next request asks for; it is reset to 1 by refresh and advanced only when a
     * page returns goods.
     */
    private var mPageNum = 1
    private var mKeywords = ""

    fun getFirstLoad(): Boolean {
        return mFirstLoad
    }

    override val itemList: MutableList<List<CommonGoodsModel>>
        get() = mShopModelList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnableRefresh(true)
        mSearchViewModel.searchKeywords.observe(fragment) {
            mKeywords = it
            // An empty keyword is ignored, so the current results stay on screen.
            if (mKeywords.isNotEmpty()) {
                mFirstLoad = true
                onRefreshListener()
            }
        }
    }

    override fun onLoadMoreListener() {
        super.onLoadMoreListener()
        launch {
            val list = requestSearch().toMutableList()
            if (list.isNotEmpty()) {
                //最后一个卡片不是满的
                val last = mShopModelList.lastOrNull()
                // For example, rows [[A]] and new goods [B, C, D] give [[A, B]] plus the split of
                // [C, D].
                if (last != null && 1 == last.size) {
                    val temp = mutableListOf<CommonGoodsModel>().also {
                        it.addAll(last)
                    }
                    temp.add(list.first())
                    list.removeFirst()
                    mShopModelList.removeLast()
                    mShopModelList.add(temp)
                }
                ListUtil.split(list, 2).let {
                    mShopModelList.addAll(it)
                }
            }
            finishLoadMore()
            updateAgentCell()
        }
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            mPageNum = 1
            val list = requestSearch()
            // The rows are cleared only after the request returns, so a failed search also empties
            // the list.
            mShopModelList.clear()
            if (list.isNotEmpty()) {
                mShopModelList.addAll(ListUtil.split(list, 2))
            }
            finishRefresh()
            updateAgentCell()
            mSearchViewModel.notifyShow(true)
        }
    }

    private suspend fun requestSearch(): List<CommonGoodsModel> {
        val result: HttpResult<HomeSearchResultModel>
        if (!mFirstLoad) {
            result = IndexApi.searchHome("1", mKeywords, mPageNum)
        } else {
            result = subscribeLoading {
                IndexApi.searchHome("1", mKeywords, mPageNum)
            }
        }
        // Cleared after every request, so pull-to-refresh and load-more run without the loading
        // wrapper.
        mFirstLoad = false
        if (result.isSuccess) {
            val shopList = result.result?.shopList ?: emptyList()
            // An empty page turns off load-more and leaves mPageNum unchanged.
            if (shopList.isEmpty()) {
                setEnableLoadMore(false)
            } else {
                setEnableLoadMore(true)
                mPageNum++
            }
            return shopList.map { it.toCommonGoodsModel() }
        } else {
            // On failure, the message is shown and the page number and load-more state are left as
            // they were.
            ToastUtil.instance.showMessage(result.msg)
            return emptyList()
        }
    }

    override fun initCellInterface(): ItemCell {
        return ItemListCell(context, this)
    }
}
