/*
 * Loads the user's coupon list for the currently selected status tab and exposes it to
 * MyCouponCell through the CouponSource interface. On creation it subscribes to the whiteboard tab
 * index and starts a first load, and every tab change or pull-to-refresh calls onRefreshListener.
 * That method launches a coroutine that fetches the list for mStatus, replaces the shared list on
 * success and then redraws the cell and ends the refresh. A request counter ensures that only the
 * newest response updates the state.
 */
package com.pellalix.usercenter.coupon.agent

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.usercenter.coupon.cell.MyCouponCell
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.model.MyCouponModel
import com.evdalin.common.shield.agent.NBaseLightAgent

import kotlinx.coroutines.launch

class MyCouponAgent(fragment: Fragment?, bridgeifc: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<MyCouponCell>(fragment, bridgeifc, pageContainer), MyCouponCell.CouponSource {


    companion object {
        const val Key_Tab_Index = "TabIndex"
    }

    /**
     * Status code sent to the API and read back by the cell to pick its styling.
     */
    private var mStatus: Int = 0
    private var mFirstLoad = true
    /**
     * Incremented on every refresh, so a response can tell whether a newer request has started
     * since it was sent.
     */
    private var mRequestId = 0
    private val mMyCouponModelList: MutableList<MyCouponModel> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnableRefresh(true)
        // Only Int values are accepted, and each one switches the status and reloads.
        whiteBoard?.getObservable(Key_Tab_Index)?.subscribe {
            if (it is Int) {
                mStatus = it
                onRefreshListener()
            }
        }
        onRefreshListener()
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        // Example: tab A starts request 1 and tab B starts request 2 before request 1 returns;
        // request 1 then sees mRequestId == 2 and is dropped.
        val requestId = ++mRequestId
        launch {
            val result = UserCenterApi.getMyCouponList(mStatus)
            if (requestId != mRequestId) return@launch
            if (result.isSuccess) {
                // On failure the previous list is kept and only a toast is shown.
                mMyCouponModelList.clear()
                mMyCouponModelList.addAll(result.result?.couponList ?: listOf())
            } else ToastUtil.showMessage(result.msg)
            // Set on both success and failure, so the cell stops treating the page as not yet
            // loaded.
            mFirstLoad = false
            updateAgentCell()
            finishRefresh()
        }
    }

    override fun initCellInterface(): MyCouponCell {
        return MyCouponCell(context, this)
    }


    override fun couponStatus() = mStatus

    override fun firstLoad() = mFirstLoad

    override fun getMyCouponList() = mMyCouponModelList


}
