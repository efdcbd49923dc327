/*
 * Loads an activity's details when the page is created and on each refresh, and publishes the
 * result on the shared whiteboard for other agents. onRefreshListener reads the ids from the
 * fragment arguments and fetches the detail. If the activity has ended, it opens an error page. On
 * success it stores the model and calls loadOnce. On failure it shows a retry view or a toast.
 * loadOnce runs its body only once per agent: it removes any error view, sets the title, and may
 * show a coupon dialog. The agent is that dialog's listener and claims all listed coupons in one
 * request.
 */
package com.pellalix.niItem.brand_detail.agent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.navigation.navigateRoute
import app.shield.router.openInLightAgent
import app.session.store.SessionStore
import app.api.business.ActivityApi
import app.api.business.CouponApi
import activity.detail.coupon.ActivityDetailCouponDialog
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.model.ActivityDetailRepsonse
import com.pellalix.viewmodel.business.model.CouponDetail
import com.pellalix.viewmodel.room.LocalRepository
import com.evdalin.common.shield.agent.CommonLightAgent
import com.evdalin.common.view.StateView
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class ActivityDetailsCommonAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : CommonLightAgent(fragment, bridge, pageContainer), ActivityDetailCouponDialog.CouponDialogListener {

    companion object {
        const val KEY_ACTIVITY_DETAILS_COMMON = "ActivityDetailsCommon"
    }

    /**
     * Set by loadOnce on the first successful load. After that, failures show a toast instead of
     * an error view, and refreshes don't reset the title or offer coupons again.
     */
    private val mAddOnce = AtomicBoolean(false)
    private var stateView: StateView? = null
    private var mActivityId = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnableRefresh(true)
        setEnableLoadMore(true)
        onRefreshListener()
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            val bundle = fragment?.arguments
            // If the argument is missing, "0" is used as the id. The value is kept in the field so
            // loadOnce can request coupons for the same activity.
            mActivityId = bundle?.getString("activityId") ?: "0"
            val itemId = bundle?.getString("itemId")
            val result = ActivityApi.getDetail(mActivityId)
            if (result.isSuccess()) {
                if (result.result?.activityStatus == "2") {
                    openInLightAgent("/item/activity/error?title=活动结束&message=活动已结束，去逛逛其它会场吧~")
                } else {
                    // The same model goes under three keys, so agents watching any of these keys
                    // receive it.
                    whiteBoard?.putParcelable("ActivityDetailsTop", result.result)
                    whiteBoard?.putParcelable(KEY_ACTIVITY_DETAILS_COMMON, result.result)
                    whiteBoard?.putParcelable("KEY_PRODUCT_DETAIL", result.result)
                    loadOnce(result.result)
                }
            } else {
                // Show an error view only before the page content was loaded once
                if (!mAddOnce.get() && stateView == null) {
                    // A network-unavailable result gets a network error view and any other failure
                    // gets a generic failure view. Both retry by running onRefreshListener again.
                    stateView = StateView.run {
                        when {
                            result.isNetworkUnavailable() -> createNetworkError(context, { onNetworkRetry(this@ActivityDetailsCommonAgent, it) })
                            else -> createLoadFailed(context, { onErrorRetry(this@ActivityDetailsCommonAgent, it) })
                        }
                    }
                    refreshViewContainer?.let { stateView?.attachTo(it) }
                    // After 300 ms, the container title is cleared and the status bar is made
                    // dark.
                    stateView?.postDelayed({ resetContainerState(this@ActivityDetailsCommonAgent) }, 300)
                } else {
                    ToastUtil.showMessage(result.msg)
                }
            }
        }
    }

    private fun resetContainerState(agent: ActivityDetailsCommonAgent) {
        agent.containerFragment?.apply {
            setNormalTitle("")
            applyStatusBarDark()
        }
    }

    private fun onNetworkRetry(agent: ActivityDetailsCommonAgent, view: View) {
        agent.onRefreshListener()
    }

    private fun onErrorRetry(agent: ActivityDetailsCommonAgent, view: View) {
        agent.onRefreshListener()
    }

    private suspend fun loadOnce(model: ActivityDetailRepsonse?) {
        // Returns early after the first call, so the title and coupon dialog happen once even
        // across refreshes.
        if (mAddOnce.get()) return
        mAddOnce.set(true)
        if (stateView != null) {
            stateView?.detach()
            stateView = null
        }
        containerFragment?.setTransparentTitle(model?.brandName
                ?: "")
        if (!SessionStore.isLoggedIn()) return
        if (!LocalRepository.shouldShowActivityDetailsCouponDialog()) return
        val result = CouponApi.getActivityCoupon(mActivityId)
        if (!result.isSuccess()) return
        val couponList = result.result?.couponList
                ?: emptyList()
        if (couponList.isEmpty()) return
        // The show time is recorded only when a non-empty list is about to be shown, so failed or
        // empty fetches don't use up the allowance.
        LocalRepository.updateShowActivityDetailsCouponDialogTime()
        ActivityDetailCouponDialog(context, couponList, this).show2()
    }

    override fun startMoreCoupon() {
        navigateRoute("/usercenter/coupon")
    }

    @Suppress("NAME_SHADOWING")
    override fun acceptAll(couponList: List<CouponDetail>) {
        // Builds the ids joined by commas with a trailing comma. For ids 11 and 12 this gives
        // "11,12,", and the line inside launch drops the last character to send "11,12". A null id
        // adds an empty entry, as in "11,,12,".
        var str = ""
        for (coupon in couponList) {
            str += "${coupon.couponId ?: ""},"
        }
        launch {
            val str = str.substring(0, str.length - 1)
            val result = UserCenterApi.acceptCoupon(str)
            if (result.isSuccess()) {
                ToastUtil.showMessage("领取成功")
            } else {
                ToastUtil.showMessage(result.msg)
            }
        }
    }

}
