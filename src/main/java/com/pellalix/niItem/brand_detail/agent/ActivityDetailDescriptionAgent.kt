/*
 * Feeds activity data to an ActivityDetailsDescriptionCell and handles that cell's callbacks.
 * onCreate reads the activity id from the fragment arguments and subscribes to the whiteboard key
 * "ActivityDetailsCommon". It caches each ActivityDetailRepsonse it receives and asks the cell
 * manager to redraw. The cell pulls the cached response, registers a LoopListener, and sends route
 * and coupon requests back through this agent. Lifecycle callbacks pass active and forced flags on
 * to that listener.
 */
package com.pellalix.niItem.brand_detail.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.agentsdk.framework.SectionCellInterface
import com.pellalix.niItem.brand_detail.cell.ActivityDetailsDescriptionCell
import com.pellalix.popup.bottom_sheet.CouponGetDialog
import com.pellalix.viewmodel.business.model.ActivityDetailRepsonse
import com.evdalin.common.shield.agent.CommonLightAgent
import app.navigation.navigateRoute
import app.session.store.SessionStore

class ActivityDetailDescriptionAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : CommonLightAgent(fragment, bridge, pageContainer), ActivityDetailsDescriptionCell.Listener {


    //活动对外接口
    private var mActivityDetailResponse: ActivityDetailRepsonse? = null
    //活动传递过来的Id
    private var mActivityId = ""
    /**
     * The listener is set only through configLoopListener, so lifecycle events before that call
     * reach no one.
     */
    private var loopListener: LoopListener? = null

    interface LoopListener {
        fun onLoopStateChange(isActive: Boolean, isForced: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the key are missing, the id becomes empty and is passed to the
        // coupon dialog as is.
        mActivityId = fragment?.arguments?.getString("activityId") ?: ""
        whiteBoard?.getObservable("ActivityDetailsCommon")
            ?.subscribe {
                // Values of any other type published under this key are ignored and trigger no
                // redraw.
                if (it is ActivityDetailRepsonse) {
                    mActivityDetailResponse = it
                    hostCellManager?.notifyCellChanged()
                }
            }?.apply(mSubscriptionList::add)
    }

    override fun getSectionCellInterface(): SectionCellInterface {
        return ActivityDetailsDescriptionCell(context, this)
    }

    override fun configLoopListener(looper: LoopListener) {
        loopListener = looper
    }

    override fun getActivityDetails(): ActivityDetailRepsonse? {
        return mActivityDetailResponse
    }

    override fun startRoute(url: String) {
        navigateRoute(url)
    }

    /**
     * Users who are not logged in are sent to the login route and the coupon dialog is not opened.
     */
    override fun getCoupons() {
        if (SessionStore.isLoggedIn()) {
            CouponGetDialog(context, mActivityId).show()
        } else {
            navigateRoute("/login/login")
        }

    }

    //生命周期
    override fun onResume() {
        super.onResume()
        loopListener?.onLoopStateChange(true, false)
    }

    override fun onPause() {
        super.onPause()
        loopListener?.onLoopStateChange(false, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlike onPause, destruction reports active as true together with forced as true.
        loopListener?.onLoopStateChange(true, true)
    }

}
