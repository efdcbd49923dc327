/*
 * Loads the double-commission activity data when created or refreshed and keeps the latest
 * successful result, which its cell reads back through the CellListener callbacks. While the page
 * is visible, a coroutine sets the animation flag and asks the cell manager to redraw every 4
 * seconds; onDisappear cancels it and clears the flag. Clicks on the background or on a card open
 * the URL held by the matching model.
 */
package com.pellalix.niItem.home.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.api.business.IndexApi
import app.navigation.navigateRoute
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.home.cell.KingKongDoubleCommissionCell
import com.pellalix.viewmodel.business.model.IndexDoubleCommissionActivityListModel
import com.pellalix.viewmodel.business.model.IndexDoubleCommissionResultModel
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * 金刚区和双佣
 */
class KingKongDoubleCommissionAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<KingKongDoubleCommissionCell>(fragment, bridge, pageContainer),
    KingKongDoubleCommissionCell.CellListener {

    private var mShowAnimation: Boolean = false
    /**
     * Holds the running ticker job; null means no ticker is running, so repeated onAppear calls
     * start at most one.
     */
    private var mAtomicJob: AtomicReference<Job> = AtomicReference<Job>()
    private var mIndexDoubleCommissionResultModel: IndexDoubleCommissionResultModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first load goes through the same path as a pull-to-refresh.
        onRefreshListener()
    }

    override fun onAppear() {
        if (mAtomicJob.get() == null) {
            mAtomicJob.set(launch {
                // The first redraw comes 4000 ms after appearing, then one every 4000 ms until the
                // job is cancelled.
                delay(4000)
                while (true) {
                    mShowAnimation = true
                    hostCellManager?.notifyCellChanged()
                    delay(4000)
                }
            })
        }
    }

    override fun onDisappear() {
        mAtomicJob.get()?.cancel()
        // Clearing the reference to null lets the next onAppear start a fresh ticker.
        mAtomicJob.getAndSet(null)
        mShowAnimation = false
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            val indexDoubleCommissionActivityList =
                IndexApi.getDoubleCommissionActivityList()
            // On a null or unsuccessful response the previous model is kept and no redraw is
            // requested.
            if (indexDoubleCommissionActivityList != null && indexDoubleCommissionActivityList.isSuccess) {
                mIndexDoubleCommissionResultModel = indexDoubleCommissionActivityList.result
                hostCellManager?.notifyCellChanged()
            }
        }
    }

    override fun showAnimation(): Boolean {
        return mShowAnimation
    }

    override fun initCellInterface(): KingKongDoubleCommissionCell {
        return KingKongDoubleCommissionCell(context, this)
    }

    override fun getDoubleCommissionData(): IndexDoubleCommissionResultModel? {
        return mIndexDoubleCommissionResultModel
    }

    override fun onBackgroundOnClick(indexDoubleCommissionResult: IndexDoubleCommissionResultModel?) {
        // A null model or null URL becomes empty, so nothing is opened.
        val bgPostUrl = indexDoubleCommissionResult?.bgPostUrl ?: ""
        if (bgPostUrl.isNotEmpty()) {
            navigateRoute(bgPostUrl)
        }
    }

    override fun onCardViewOnclick(model: IndexDoubleCommissionActivityListModel) {
        // The card's posterUrl is used here, not the background URL.
        val bgPostUrl = model.posterUrl ?: ""
        if (bgPostUrl.isNotEmpty()) {
            navigateRoute(bgPostUrl)
        }
    }
}
