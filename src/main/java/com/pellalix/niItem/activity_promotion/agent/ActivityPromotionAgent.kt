/*
 * Loads brand activities page by page from IndexApi and shows them through one empty-state cell,
 * exposing the accumulated list as brandActivityList. onCreate reads the filters from the fragment
 * arguments and starts a refresh. A refresh restarts at page 1 and replaces the list, while
 * load-more appends to it. Both go through requestCategory, which advances the shared page counter
 * and switches load-more on or off.
 */
package com.pellalix.niItem.activity_promotion.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.api.business.IndexApi
import app.brand.empty.BrandActivityEmptyCell
import com.dianping.agentsdk.framework.CellStatus
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.common.agent.BrandActivityAgent
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.VMBrandActivity
import kotlinx.coroutines.launch

class ActivityPromotionAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    BrandActivityAgent(fragment, bridge, pageContainer) {

    private val mActivityPromotionCell: BrandActivityEmptyCell = BrandActivityEmptyCell(context, this)
    private var mCategoryId: Int = 0
    private var mSaleSort: Int = 0
    private var mTimeSort: Int = 0
    private var mType: Int = 0
    /**
     * Next page to request; requestCategory increments it only after a non-empty page, so an empty
     * page 3 leaves it at 3.
     */
    private var mPageNum: Int = 1
    /**
     * Stays 2 only when the fragment has no arguments; Bundle.getInt returns 0 for a missing key.
     */
    private var mIsPre: Int = 2

    private val mVMBrandActivityList = mutableListOf<VMBrandActivity>()

    override val brandActivityList: List<VMBrandActivity>
        get() = mVMBrandActivityList


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEnableRefresh(true)

        fragment?.run {
            arguments?.let {
                mCategoryId = it.getInt("categoryId")
                mType = it.getInt("type")
                mIsPre = it.getInt("IsPre")

                // The first load starts only when arguments exist.
                autoRefresh()
            }
        }
    }

    override fun onLoadMoreListener() {
        super.onLoadMoreListener()

        launch {
            // Appends without touching the cell status, which only a refresh sets.
            mVMBrandActivityList.addAll(requestCategory())
            finishLoadMore()
            hostCellManager?.notifyCellChanged()
        }
    }

    override fun onRefreshListener() {
        super.onRefreshListener()

        launch {
            mPageNum = 1
            val requestCategory = requestCategory()
            // Cleared after the request returns, so the old items remain in the list while it is
            // pending.
            mVMBrandActivityList.clear()
            mVMBrandActivityList.addAll(requestCategory)
            if (mVMBrandActivityList.isNotEmpty()) {
                mActivityPromotionCell.currentStatus = CellStatus.LoadingStatus.DONE
            } else {
                // A failed request also returns an empty list, so an error on refresh ends here
                // too.
                mActivityPromotionCell.currentStatus = CellStatus.LoadingStatus.EMPTY
            }
            finishRefresh()
            updateAgentCell()
        }

    }

    private suspend fun requestCategory(): List<VMBrandActivity> {
        val httpResult = IndexApi.getBrandActivity(
            mCategoryId,
            mPageNum,
            timeSort = mTimeSort,
            saleSort = mSaleSort,
            type = mType,
            isPre = mIsPre
        )
        if (httpResult.isSuccess) {
            val result = httpResult.result
            val list = result?.list ?: listOf()//新数据
            // 控制是否加载下一页
            if (list.isEmpty()) {
                // Load-more stays off until a refresh brings back a non-empty page.
                setEnableLoadMore(false)
            } else {
                mPageNum++
                setEnableLoadMore(true)
            }

            val newList = mutableListOf<VMBrandActivity>()
            list.forEach {
                newList.add(it.toVMBrandActivity())
            }
            return newList
        } else {
            // On failure the message is shown and the empty list below is returned.
            ToastUtil.instance.showMessage(httpResult.msg)
        }
        return listOf()
    }

    override fun initCellInterface() = mActivityPromotionCell
}
