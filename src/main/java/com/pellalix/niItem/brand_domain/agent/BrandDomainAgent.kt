/*
 * Loads one activity aggregate's activity list into this agent's single cell, using the aggregate
 * id and pre-sale flag taken from the fragment arguments. Refresh and load-more both fetch through
 * requestCategory. Refresh resets the page number, replaces the list, sets the cell to DONE or
 * EMPTY and redraws. On success requestCategory removes any error view and, on page 1, posts the
 * aggregate header to the whiteboard. On failure it shows a retry state view and a toast, then
 * returns an empty list.
 */
package com.pellalix.niItem.brand_domain.agent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.CellStatus
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.common.agent.BrandActivityAgent
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.VMBrandActivity
import com.evdalin.common.view.StateView
import app.api.business.IndexApi
import app.brand.domain.cell.BrandActivityEmptyCell
import kotlinx.coroutines.launch

class BrandDomainAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : BrandActivityAgent(fragment, bridge, pageContainer) {
    /**
     * The only cell this agent gives to the framework; refresh sets its loading status from
     * whether the list is empty.
     */
    private val mBrandDomainCell: BrandActivityEmptyCell = BrandActivityEmptyCell(context, this)
    /**
     * Backs brandActivityList, so the base agent reads this same list object that refresh and
     * load-more change.
     */
    private val mVMBrandActivityList = mutableListOf<VMBrandActivity>()

    private var mPageNum = 1

    private var stateView: StateView? = null

    /**
     * Stays empty until onCreate reads the fragment arguments; it is passed unchanged to the API.
     */
    private var aggregateId: String = ""
    private var isPreSale: String = ""

    override val brandActivityList: MutableList<VMBrandActivity>
        get() = mVMBrandActivityList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnableRefresh(true)
        // The first refresh is started only when arguments exist; without them nothing is fetched
        // until a refresh is triggered.
        fragment?.arguments?.let {
            aggregateId = it.getString("activityAggregateId") ?: ""
            isPreSale = it.getString("isPreSale") ?: ""
            onRefreshListener()
        }
        setEnableLoadMore(false)
    }

    override fun onLoadMoreListener() {
        super.onLoadMoreListener()
        launch {
            //加载更多
            val activityList = requestCategory()
            // Appends to the list without clearing it, unlike refresh.
            mVMBrandActivityList.addAll(activityList)
            finishLoadMore()
            hostCellManager?.notifyCellChanged()
        }


    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            mPageNum = 1  //页码数置1
            //请求数据
            val activityList = requestCategory()
            // The list is cleared only after the request returns, so the old items stay until
            // then; a failed request returns an empty list, which leaves the cell EMPTY.
            mVMBrandActivityList.clear()
            mVMBrandActivityList.addAll(activityList)
            //处理视图
            if (mVMBrandActivityList.isNotEmpty()) {
                mBrandDomainCell.setLoadingStatus(CellStatus.LoadingStatus.DONE)
            } else {
                mBrandDomainCell.setLoadingStatus(CellStatus.LoadingStatus.EMPTY)
            }
            finishRefresh()
            updateAgentCell()
        }

    }


    /**
     * 替换当前状态视图
     */
    private fun injectStateView(newStateView: StateView?) {
        val old = stateView
        stateView = newStateView
        // The new view is attached to the refresh container's parent before the old one is
        // detached; with no ViewGroup parent it is kept but not shown.
        refreshViewContainer?.parent?.let { parent ->
            if (parent is ViewGroup) {
                stateView?.attachTo(parent)
            }
        }
        old?.detach()
    }

    private suspend fun requestCategory(): List<VMBrandActivity> {
        val response = IndexApi.getActivityAggregateList(
            activityAggregateId = aggregateId, isPreSale = isPreSale
        )
        return if (response.isSuccess()) {
            val result = response.result
            val list = result?.activityList ?: listOf()
            // A success removes the error view left by an earlier failed request.
            stateView?.detach() //移除状态视图
            stateView = null //清空状态视图
            //写入头部信息
            if (mPageNum == 1) {
                result?.aggregateInfo?.let {
                    whiteBoard?.putParcelable("HEAD_INFO", it)
                }
            }
            list.mapTo(mutableListOf<VMBrandActivity>()) { item ->
                item.toVMBrandActivity()
            }
        } else {
            // A network outage gives a network-error view, and any other failure gives
            // load-failed; clicking either runs refresh again.
            val stateView = if (response.isNetworkUnavailable) {
                StateView.factory.createNetworkError(
                    context,
                    View.OnClickListener { onRefreshListener() }
                )
            } else {
                StateView.factory.createLoadFailed(
                    context,
                    View.OnClickListener { onRefreshListener() }
                )
            }
            injectStateView(stateView)
            ToastUtil.instance.showMessage(response.msg)
            // On failure refresh is finished here, and onRefreshListener finishes it again once
            // this returns.
            finishRefresh()
            listOf()
        }
    }

    override fun initCellInterface(): BrandActivityEmptyCell {
        return mBrandDomainCell
    }

}
