/*
 * Loads one activity's products from ActivityApi page by page and stores them as cells of two
 * goods for display. Sort actions from ProductSortCell write the pending "Pre" sort fields and
 * start a refresh. requestItemList sends those pending values, and transferModel copies them into
 * the committed fields only after a successful response, then publishes them on the whiteboard. A
 * refresh restarts at page 1 and replaces all cells, while load more appends new cells and first
 * fills a last cell that holds a single goods. Spec and category filters arrive through the
 * whiteboard, and an add-price event also triggers a refresh.
 */
package com.pellalix.niItem.brand_detail.agent

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.common.agent.ItemAgent
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.ActivityProductListResponse
import com.pellalix.viewmodel.business.model.CommonGoodsModel
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.model.ShopModel
import com.evdalin.common.shield.DataStatus

import activity.detail.topcell.ProductSortCell
import app.api.business.ActivityApi
import app.effect.observeEvent
import app.navigation.navigateRoute
import app.session.store.SessionStore
import app.util.colors.ListUtil

import kotlinx.coroutines.launch

class ActivityDetailsItemAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    ItemAgent(fragment, bridge, pageContainer), ProductSortCell.ProductSortListener {

    companion object {
        /**
         * The whiteboard data under this key is an integer list of the committed sale, price and
         * free-price orders, written by transferModel.
         */
        const val Key_Activity_Details_Sort = "Activity_Details_Sort"
        const val Key_Activity_Details_Specs = "ActivityDetailsSpecs"
    }

    /**
     * The Pre fields hold the choices sent with the next request, and their plain counterparts
     * change only after a successful response. A failed request therefore leaves the previous
     * committed sort in place.
     */
    private var mPreSortIndex = 0          //综合,销量,价格
    private var mSortIndex = 0             //综合,销量,价格,按所选规格筛选

    private var mPreSaleNumOrderBy = 0     //销量升序,降序,默认就是0,没按销量筛选
    private var mSaleNumOrderBy = 0
    private var mPrePriceDesc = 0          //0,默认   1,升序     2,降序
    private var mPriceDesc = 0
    private var mPreFreePriceOrderBy = 0   //0,默认   1,升序     2,降序
    private var mFreePriceOrderBy = 0
    private var dataStatus = DataStatus.STATUS_UNKONOWN

    /**
     * Each inner list is one cell, and only the last cell may hold a single goods.
     */
    val mCommonGoodsModelList = mutableListOf<List<CommonGoodsModel>>()    //二维,每个Cell管显示2个Goods
    private val mShopModellList = mutableListOf<List<ShopModel>>()         //二维,每个Cell管显示2个Shop
    private var mActivityId = ""
    private var mProductId = ""       //页面参数itemId,没有时是0
    /**
     * This is the next page to request. A refresh resets it to 1, and transferModel advances it
     * only after a successful, non-empty page.
     */
    private var mPageNum = 1
    private var mSpecs = ""
    private var mCategoryIds = ""
    private var mKeywords = ""

    /**
     * The sort actions set this flag so that the next request shows a loading dialog.
     */
    private var mShouldLoadingDialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = fragment?.arguments
        mActivityId = bundle?.getString("activityId") ?: "0"
        mProductId = bundle?.getString("itemId") ?: "0"
        mKeywords = bundle?.getString("Keywords") ?: ""
        // Missing ids fall back to "0" above. An add-price event reloads the list from page 1.
        hostFragment.observeEvent<String>("EVENT_ADD_PRICE") { onRefreshListener() }
        // The value must be a list with specs at index 0 and category ids at index 1. Any other
        // type is ignored.
        subscribeWhiteBoard(Key_Activity_Details_Specs) {
            if (it is ArrayList<*>) {
                mSpecs = it[0].toString()
                mCategoryIds = it[1].toString()
                onRefreshListener()
            }
        }
        onRefreshListener()
    }

    override val dataState get() = dataStatus
    override val itemList: MutableList<List<CommonGoodsModel>> get() = mCommonGoodsModelList
    override val saleStatus get() = mSaleNumOrderBy
    override val priceStatus get() = mPrePriceDesc
    override val sortIndex get() = mSortIndex
    /**
     * Every pending sort is reset to 0. Unlike the other sort actions, this one leaves mProductId
     * unchanged.
     */
    override fun setSortDefault() {
        mShouldLoadingDialog = true
        mPreSortIndex = 0
        mPreSaleNumOrderBy = 0
        mPrePriceDesc = 0
        mPreFreePriceOrderBy = 0
        onRefreshListener()
    }

    override fun setSale() {
        // Each sort action clears the itemId, so later requests send it empty.
        mProductId = ""
        mShouldLoadingDialog = true
        mPreSortIndex = 1
        // A repeated tap while sales is the committed sort flips the order between 1 and 2. For
        // example, with committed index 1 and pending order 1, a tap gives 2 and the next tap
        // gives 1. Coming from any other sort, the order starts at 1.
        if (1 == mSortIndex) {
            if (1 == mPreSaleNumOrderBy) {
                mPreSaleNumOrderBy = 2
            } else {
                mPreSaleNumOrderBy = 1
            }
        } else {
            mPreSaleNumOrderBy = 1
        }
        mPrePriceDesc = 0
        mPreFreePriceOrderBy = 0
        onRefreshListener()
    }

    override fun setSortPrice() {
        mProductId = ""
        mShouldLoadingDialog = true
        mPreSortIndex = 2
        mPreSaleNumOrderBy = 0
        // This is the same toggle as in setSale, applied to the price order while sale and
        // free-price orders are cleared.
        if (2 == mSortIndex) {
            if (1 == mPrePriceDesc) {
                mPrePriceDesc = 2
            } else {
                mPrePriceDesc = 1
            }
        } else {
            mPrePriceDesc = 1
        }

        mPreFreePriceOrderBy = 0
        onRefreshListener()
    }

    override fun setCommission() {
        mProductId = ""
        mShouldLoadingDialog = true
        mPreSortIndex = 3
        mPreSaleNumOrderBy = 0
        mPrePriceDesc = 0
        // The free-price order is always set to 2 here, with no toggle.
        mPreFreePriceOrderBy = 2
        onRefreshListener()
    }

    override fun startSearch() {
        val message = Bundle().apply {
            putString("activityId", mActivityId)
        }
        navigateRoute("/search/item", message)
    }

    /**
     * The share uses the goods' own activityId rather than mActivityId. Users who are not logged
     * in are sent to the login route instead.
     */
    override fun onItemShareClick(upOrDown: Int, rowPosition: Int, model: CommonGoodsModel) {
        if (SessionStore.isLoggedIn()) {
            val message = Bundle().apply {
                putBoolean("isActivity", false)
                putString("activityId", model.activityId)
                putString("itemId", model.goodsId)
                putInt("channel", 2)
            }
            navigateRoute("/share/activity", message)
        } else {
            navigateRoute("/login/login")
        }
    }

    override fun onLoadMoreListener() {
        super.onLoadMoreListener()
        launch {
            val addList = requestItemList().toMutableList()

            // transferModel also returns an empty list on failure, so a failed page ends paging
            // just like a real last page.
            if (addList.isEmpty()) {
                finishLoadMoreWithNoMoreData()
            } else {
                // fill up a last cell that holds only one goods before appending new cells
                val cell = mCommonGoodsModelList.lastOrNull()
                // Example: cells [[a,b],[c]] plus new goods [d,e,f] become [[a,b],[c,d]], and the
                // remaining [e,f] are then appended as a new cell.
                if (cell != null && 1 == cell.size) {
                    val cellList = mutableListOf<CommonGoodsModel>().apply {
                        addAll(cell)
                        add(addList.first())
                    }
                    addList.removeFirst()
                    mCommonGoodsModelList.removeLast()
                    mCommonGoodsModelList.add(cellList)
                }

                mCommonGoodsModelList.addAll(ListUtil.splitList(addList, 2))
                finishLoadMore()
            }

            hostCellManager?.notifyCellChanged()
        }
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            // The page is reset inside the coroutine just before the request, so transferModel
            // sees page 1 and clears the shop cells.
            mPageNum = 1
            val list = ListUtil.splitList(requestItemList(), 2)
            // Old cells stay until the response arrives. A failed request leaves the list empty,
            // with the failure kept in dataStatus.
            mCommonGoodsModelList.clear()
            mCommonGoodsModelList.addAll(list)
            if (mCommonGoodsModelList.isNotEmpty()) {
                // The first goods image is published for the page top. When there are no goods,
                // nothing is written.
                val imgUrl = mCommonGoodsModelList.firstOrNull()?.firstOrNull()?.goodsImg ?: ""
                whiteBoard?.putString("ActivityDetailsTop", imgUrl)
            }
            finishRefresh()

            hostCellManager?.notifyCellChanged()
        }
    }

    private suspend fun requestItemList(): List<CommonGoodsModel> {
        if (mShouldLoadingDialog) {
            // The loading wrapper is used only while the flag is set. The flag is cleared after
            // the call returns, so only the first request after a sort action shows the dialog.
            return subscribeLoading {
                transferModel(
                    ActivityApi.getProductList(mActivityId, mPageNum, mProductId, mKeywords,
                        mPreSaleNumOrderBy.toString(), mPreFreePriceOrderBy.toString(),
                        mPrePriceDesc.toString(), mSpecs, mCategoryIds)
                )
            }.also {
                mShouldLoadingDialog = false
            }
        } else {
            return transferModel(
                ActivityApi.getProductList(mActivityId, mPageNum, mProductId, mKeywords,
                    mPreSaleNumOrderBy.toString(), mPreFreePriceOrderBy.toString(),
                    mPrePriceDesc.toString(), mSpecs, mCategoryIds)
            )
        }
    }

    override fun refresh() {
        onRefreshListener()
    }

    /**
     * This converts a response into goods, updates dataStatus and the page counter, and commits
     * the pending sort on success. On failure it returns an empty list.
     */
    private fun transferModel(result: HttpResult<ActivityProductListResponse>): List<CommonGoodsModel> {
        if (result.isSuccess) {
            val infoList = result.result?.list ?: emptyList()
            // A first page replaces the shop cells, and later pages append to them.
            if (1 == mPageNum) mShopModellList.clear()
            mShopModellList.addAll(ListUtil.splitList(infoList, 2))
            // An empty first page means the activity has no data. An empty later page keeps
            // STATUS_OK so the loaded list stays visible.
            if (infoList.isEmpty()) {
                dataStatus = if (1 == mPageNum) DataStatus.STATUS_EMPTY else DataStatus.STATUS_OK
            } else {
                dataStatus = DataStatus.STATUS_OK
                mPageNum++
            }
            val list = mutableListOf<CommonGoodsModel>().apply {
                infoList.forEach { add(it.toCommonGoodsModel()) }
            }
            // The pending sort is committed here because the server accepted the request made with
            // it.
            mSortIndex = mPreSortIndex
            mSaleNumOrderBy = mPreSaleNumOrderBy
            mPriceDesc = mPrePriceDesc
            mFreePriceOrderBy = mPreFreePriceOrderBy
            whiteBoard?.data?.putIntegerArrayList(Key_Activity_Details_Sort,
                arrayListOf(mSaleNumOrderBy, mPriceDesc, mFreePriceOrderBy))
            return list
        } else {
            // A first-page failure becomes the page state, either no network or a general failure.
            // A failure on a later page only shows the server message as a toast and keeps the
            // loaded cells.
            if (1 == mPageNum) {
                dataStatus = if (result.isNetworkUnavailable) DataStatus.STATUS_NO_NET else DataStatus.STATUS_FAILED
            } else {
                ToastUtil.instance.showError(result.msg)
            }
            return emptyList()
        }
    }

    override fun initCellInterface(): ProductSortCell {
        // The sort cell receives this agent as its ProductSortListener.
        return ProductSortCell(context, this)
    }
}
