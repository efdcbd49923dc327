/*
 * Runs a paged brand search driven by keywords published on the whiteboard, and keeps the results
 * in a list that the brand wall cell reads through brandList. A non-empty keyword starts a refresh
 * that shows a loading indicator. A refresh resets paging to page 1 and replaces the list, while
 * load-more appends the next page. Both go through requestSearchBrand, which decides whether more
 * pages can be loaded.
 */
package com.pellalix.niItem.search_brand.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.api.business.BrandWallApi
import search.brand.cell.BrandWallCell
import app.navigation.navigateRoute
import app.session.store.SessionStore
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.agentsdk.framework.WhiteBoard
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.BrandWallModel
import com.pellalix.viewmodel.business.model.BrandWallSearchModel
import com.pellalix.viewmodel.business.model.HttpResult
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.launch
import rx.Subscription

class BrandSearchAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<BrandWallCell>(fragment, bridge, pageContainer), BrandWallCell.BrandWallCellListener {
    /**
     * Refresh replaces this list and load-more appends to it. Item clicks index into it, so it
     * must match what the cell shows.
     */
    private val mBrandWallSearchList: MutableList<BrandWallModel> = arrayListOf()

    // 搜索页
    private var mKeywords = ""
    /**
     * Next page to request. It is reset to 1 by refresh and advanced only after a non-empty page.
     */
    private var mPageNum: Int = 1

    override val brandList: List<BrandWallModel>
        get() = mBrandWallSearchList

    override fun showDouble(): Boolean {
        return SessionStore.hasManagerRole()
    }

    override fun initCellInterface(): BrandWallCell {
        return BrandWallCell(context, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEnableRefresh(true)

        var subscribe: Subscription? = null

        // 接收搜索事件
        val mWhiteBoard = whiteBoard
        if (mWhiteBoard != null) {
            // Only String values are used. An empty keyword is stored but does not start a search.
            subscribe = mWhiteBoard.getObservable(Key_Search_Keywords)?.subscribe { it ->
                if (it is String) {
                    mKeywords = it
                    if (mKeywords.isNotEmpty()) {
                        mShowLoadingFromSearch = true
                        onRefreshListener()
                    }
                }
            }
        }

        // The subscription is kept in mSubscriptionList alongside the agent's other subscriptions.
        subscribe?.let { mSubscriptionList.add(it) }

        baseViewCell.setOnItemClickListener { _, _, index ->
            val item = mBrandWallSearchList[index]
            navigateRoute("/item/activity/detail", Bundle().apply {
                /** 品牌活动ID */
                putString("activityId", item.activityId)
            })
        }
    }

    private var mShowLoadingFromSearch = false
    private suspend fun requestSearchBrand(): List<BrandWallModel> {
        val result = if (!mShowLoadingFromSearch) {
            BrandWallApi.searchBrands(mKeywords, mPageNum)
        } else {
            subscribeLoading {
                BrandWallApi.searchBrands(mKeywords, mPageNum)
            }
        }

        // Cleared right after use, so only the first request after a search event shows loading,
        // not later load-more or pull-to-refresh requests.
        mShowLoadingFromSearch = false

        return if (result.isSuccess) {
            val list = result.result?.list ?: emptyList()
            // For example, page 1 returns items, so mPageNum becomes 2. If page 2 is then empty,
            // load-more is turned off and mPageNum stays at 2.
            if (list.isEmpty()) {
                /** 没有更多数据 */
                setEnableLoadMore(false)
            } else {
                /** 有更多数据 */
                setEnableLoadMore(true)
                mPageNum++
            }
            list
        } else {
            // On failure the page number is unchanged and an empty list is returned. A refresh
            // therefore clears the shown results.
            ToastUtil.instance.showMessage(result.msg)
            emptyList()
        }
    }

    override fun onLoadMoreListener() {
        super.onLoadMoreListener()
        launch {
            val list = requestSearchBrand()
            /** 加载更多 */
            mBrandWallSearchList.addAll(list)
            finishLoadMore()
            updateAgentCell()
        }
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            mPageNum = 1
            val list = requestSearchBrand()
            // Clearing after the request keeps the old items in the list while the new page loads.
            mBrandWallSearchList.clear()
            mBrandWallSearchList.addAll(list)
            finishRefresh()
            updateAgentCell()
            // Set after every refresh, including ones that failed or returned nothing.
            whiteBoard?.putBoolean(Key_Show_Search_Result, true)
        }
    }

    companion object {
        /**
         * 启动搜索
         */
        const val Key_Search_Keywords = "Search_Keywords"
        const val Key_Show_Search_Result = "Show_Search_Result"
    }
}
