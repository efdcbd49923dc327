/*
 * Runs a keyword search over one activity's product list and holds the results as rows of goods
 * built by ListUtil.group with a size of 2. A keyword posted to the whiteboard starts a refresh,
 * which fetches page 1, replaces every row and then posts a flag saying results are shown.
 * Load-more appends the next page, first topping up a trailing one-item row. Both paths go through
 * requestSearch, which advances the shared page counter, turns load-more on or off and clears the
 * loading flag.
 */
package com.pellalix.niItem.item_search.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.api.business.ActivityApi
import app.item.search.ItemSearchCell
import app.util.colors.ListUtil
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.common.agent.ItemAgent
import com.pellalix.niItem.common.cell.ItemCell
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.CommonGoodsModel
import kotlinx.coroutines.launch
import rx.Subscription
import rx.functions.Action1

class ItemSearchAgent : ItemAgent, ItemCell.Listener{

    companion object{
        const val Key_Search_Keywords = "Search_Keywords"
        const val Key_Show_Search_Result = "Show_Search_Result"
    }

    /**
     * Set only by the keyword subscription; it makes the next request show loading and is cleared
     * after that request.
     */
    private var mShowLoadingFromSearch: Boolean = false

    /**
     * Page to request next; refresh resets it to 1 and each non-empty response moves it on by one.
     */
    private var mPageNum = 1
    private val mShopModelList: MutableList<List<CommonGoodsModel>> = ArrayList()

    private var mKeywords = ""
    private var mActivityId = ""

    constructor(fragment : Fragment?, bridge : DriverInterface?, pageContainer : PageContainerInterface<*>?) : super(fragment, bridge, pageContainer)

    override val itemList: MutableList<List<CommonGoodsModel>>
        get() = mShopModelList

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setEnableRefresh(true)

        mActivityId = fragment?.arguments?.getString("activityId") ?: ""

        // The subscription goes into mSubscriptionList; a null whiteBoard or observable means no
        // keyword ever triggers a search.
        var subscription: Subscription? = whiteBoard?.getObservable(Key_Search_Keywords)?.subscribe(
            object : Action1<Any?> {
            override fun call(it: Any?) {
                if ((it is String)) {
                    mKeywords = it
                    // An empty keyword is still stored, so later refresh or load-more calls search
                    // with it, but it starts no request itself.
                    if (mKeywords.isNotEmpty()) {
                        mShowLoadingFromSearch = true
                        onRefreshListener()
                    }
                }
            }
        })
        if (subscription != null) {
            mSubscriptionList.add(subscription)
        }
    }

    override fun onRefreshListener() {
        super.onRefreshListener()

        launch {
            // The page is reset inside the coroutine, just before the request, so requestSearch
            // reads page 1.
            mPageNum = 1
            var searchlist = requestSearch()
            // Rows are cleared only after the response arrives; a failed request leaves the list
            // empty.
            mShopModelList.clear()
            mShopModelList.addAll(ListUtil.group(searchlist, 2))
            finishRefresh()
            updateAgentCell()
            whiteBoard?.putBoolean(Key_Show_Search_Result, true)
        }
    }

    override fun onLoadMoreListener() {
        super.onLoadMoreListener()
        launch {
            var searchlist = requestSearch().toMutableList()
            if (searchlist.isNotEmpty()) {
                val lastItem = mShopModelList.lastOrNull()
                // Example: the last row is [c] and the new page is [d, e, f]. The row becomes [c,
                // d], and only [e, f] is passed to ListUtil.group.
                if (lastItem != null && 1 == lastItem.size) {
                    var newLastItem = ArrayList<CommonGoodsModel>()
                    newLastItem.addAll(lastItem)
                    newLastItem.add(searchlist.first())
                    searchlist.removeFirst()

                    // The one-item row is replaced with a new list rather than modified in place.
                    mShopModelList.removeLast()
                    mShopModelList.add(newLastItem)
                }

                mShopModelList.addAll(ListUtil.group(searchlist, 2))
            }
            finishLoadMore()
            updateAgentCell()
        }
    }

    override fun initCellInterface(): ItemSearchCell {
        return ItemSearchCell(context, this)
    }

    /**
     * Both branches send the same query; they differ only in whether subscribeLoading wraps the
     * call.
     */
    private suspend fun requestSearch(): List<CommonGoodsModel> {
        val response = if (!mShowLoadingFromSearch) {  // 只有搜索关键词触发的请求才显示loading
            ActivityApi.getProductList(mActivityId, mPageNum,"", mKeywords,
                "0", "0","0","","")
        } else {
            subscribeLoading {
                ActivityApi.getProductList(mActivityId, mPageNum,"", mKeywords,
                    "0", "0","0","","")
            }
        }
        mShowLoadingFromSearch = false
        if (response.isSuccess()) {
            val list = response.result?.list ?: listOf()
            // An empty page means there is nothing more to load, so load-more is switched off and
            // the page number stays the same.
            if (list.isEmpty()) {
                setEnableLoadMore(false)
            } else {
                setEnableLoadMore(true)
                mPageNum++
            }
            val list2 = ArrayList<CommonGoodsModel>()
            for(shopModel in list) {
                list2.add(shopModel.toCommonGoodsModel())
            }
            return list2
        } else {
            // On failure the error message is shown and an empty list is returned, so callers
            // still finish refreshing or loading more.
            ToastUtil.showError(response.msg)
            return listOf()
        }
    }
}
