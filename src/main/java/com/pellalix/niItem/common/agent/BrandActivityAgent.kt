/*
 * Drives a list of brand activity cells: it handles their clicks, their brand delisting toggles
 * and the countdown text shown on each row. A delisting toggle calls the API and then posts a
 * status event, and the observer registered in onCreate applies that event to every matching
 * activity in brandActivityList and redraws the cells. Countdown state lives in three maps keyed
 * by row position. onStartConDown fills them and may start one coroutine per row, while
 * onDisappear, finishRefresh and onDestroy cancel those coroutines and empty the maps.
 */
package com.pellalix.niItem.common.agent

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.shield.entity.ExposeAction
import com.pellalix.niItem.common.cell.BrandActivityCell
import com.pellalix.popup.R
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.VMBrandActivity
import com.pellalix.viewmodel.business.model.VMBrandGoods
import com.evdalin.common.shield.agent.NBaseLightAgent
import com.evdalin.common.utils.getMoreThan10CountDownStyle
import com.evdalin.common.utils.getNormalCountDownStyle
import app.event.ShelvesStatusEvent
import app.effect.observeEvent
import app.effect.postEvent
import app.navigation.navigateRoute
import app.util.CountDownHelper
import app.cart.api.StatusChecks
import app.api.business.BrandWallApi
import app.session.store.SessionStore
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.gujun.android.span.span
import java.util.concurrent.ConcurrentHashMap

/**
 * The cell is built with this agent as its listener, so the cell calls the overrides below for
 * clicks, countdowns and rows leaving the screen.
 */
abstract class BrandActivityAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : NBaseLightAgent<BrandActivityCell>(fragment, bridge, pageContainer), BrandActivityCell.BrandActivityListener {

    //position，key，对应AppCompatTextView  value
    private val mCacheTextViewMap: ConcurrentHashMap<Int?, AppCompatTextView?> = ConcurrentHashMap()

    //position，key，对应VMBrandActivity  value
    private val mCacheVMBrandActivityMap: ConcurrentHashMap<Int?, VMBrandActivity?> = ConcurrentHashMap()

    //不满10天的position，key，对应倒计时协程  value
    private val mCacheTextViewJobMap: ConcurrentHashMap<Int?, Job?> = ConcurrentHashMap()

    /**
     * Read through hasNoMoreData(); nothing in this class assigns it.
     */
    var mHasNoMoreData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //开始Shield分区曝光
        val exposeAction: ExposeAction = ExposeAction.startExpose()
        getFeature().callExposeAction(exposeAction)

        // Only the row index is used to look up the activity; the section argument is ignored.
        baseViewCell.setOnItemClickListener { view, section, row ->
            val vmBrandActivity = brandActivityList[row]
            onBrandItemClick(vmBrandActivity)

        }

        // Non-sticky, so only events posted after registration arrive. Every activity sharing the
        // event's brandId is updated, and the cells are redrawn only if at least one matched.
        observeEvent(hostFragment, "EVENT_SHELVES_STATUS_CHANGE", sticky = false) { event ->
            if (event is ShelvesStatusEvent) {
                var changed = false
                brandActivityList.forEach {
                    if (it.brandId == event.brandId) {
                        it.isExcluded = event.isExcluded
                        changed = true
                    }
                }
                if (changed) {
                    hostCellManager?.notifyCellChanged()
                }
            }
        }
    }

    override fun finishRefresh() {
        super.finishRefresh()
        // After a refresh a row position may hold a different activity, so all running countdowns
        // and cached views are dropped.
        clearCacheCountDown()
    }

    override fun onDestroy() {
        // Countdown jobs are cancelled before the base teardown runs.
        clearCacheCountDown()
        super.onDestroy()
    }

    override fun onDisappear(row: Int) {
        // Dropping the job as well as cancelling it lets a later onStartConDown for this row start
        // a fresh one.
        mCacheTextViewJobMap.get(row)?.cancel()
        mCacheTextViewJobMap.remove(row)
        mCacheTextViewMap.remove(row)
        mCacheVMBrandActivityMap.remove(row)
    }

    private fun clearCacheCountDown() {
        mCacheTextViewJobMap.forEach {
            it.value?.cancel()
        }
        mCacheTextViewJobMap.clear()
        mCacheTextViewMap.clear()
        mCacheVMBrandActivityMap.clear()
    }

    open fun hasNoMoreData(): Boolean = mHasNoMoreData

    override fun onBrandItemClick(model: VMBrandActivity) {
        val bundle = Bundle()
        bundle.putString("activityId", model.activityId)
        navigateRoute("/item/activity/detail", bundle)
    }

    /**
     * Uses the same route as a brand click, plus the product id as itemId.
     */
    override fun onGoodsItemClick(model: VMBrandGoods) {
        val bundle = Bundle().apply {
            putString("activityId", model.activityId)
            putString("itemId", model.productId)
        }
        navigateRoute("/item/activity/detail", bundle)
    }

    override fun onShelvesStatusClick(model: VMBrandActivity) {
        launch {
            // When the converted action is 2, the notice dialog is shown after a successful call.
            val action = StatusChecks.convertCode(model.isExcluded)
            val rsp = subscribeLoading {
                BrandWallApi.excludeBrand(model.brandId, action)
            }
            if (rsp.isSuccess) {
                if (2 == action) {
                    val dialog = NormalDialog(context)
                    dialog.setTitle("温馨提示")
                    dialog.setContent("下架成功，该品牌所有活动将下架，10分钟左右生效。可在【收益】-【我的工具】-【下架品牌】里查看")
                    val mySpan = span {
                        span("我知道了") {
                            textColor = ColorResources.getResColor(R.color.colorC82519)
                            textSize = DimenUtils.spToPx(16)
                        }
                    }
                    mySpan.build()
                    dialog.setConfirmBtnText(mySpan)

                    dialog.setCentered(true)
                    dialog.showConfirmPopup()
                }
                // Posted for either action, so the observer in onCreate updates isExcluded using
                // the status converted back from the action.
                postEvent("EVENT_SHELVES_STATUS_CHANGE", ShelvesStatusEvent(model.brandId, StatusChecks.convertStatus(action)))
            } else {
                // On failure only the response message is shown; the list is left unchanged.
                ToastUtil.showMessage(rsp.msg)
            }
        }
    }


    override fun onStartConDown(rowPosition: Int, tvCountDown: AppCompatTextView?, model: VMBrandActivity?) {
        // A later call for the same row replaces the cached view and model, and any running loop
        // reads them on each pass.
        mCacheTextViewMap.put(rowPosition, tvCountDown)
        mCacheVMBrandActivityMap.put(rowPosition, model)

        val countDown = CountDownHelper.buildCountDownModel(mCacheVMBrandActivityMap[rowPosition]?.startTime
                ?: 0, mCacheVMBrandActivityMap[rowPosition]?.endTime ?: 0)
        val day = countDown.day
        // At 10 or more days the text is set once and no job is started.
        if (day >= 10) {
            mCacheTextViewMap[rowPosition]?.text = getMoreThan10CountDownStyle(countDown)
            return
        }
        // Allows only one job per row; a repeat call only refreshes the cached view and model.
        if (mCacheTextViewJobMap[rowPosition] != null) {
            return
        }
        // Runs on the IO dispatcher and switches to Main for each text update. The loop stops only
        // when the job is cancelled.
        mCacheTextViewJobMap[rowPosition] = launch(Dispatchers.IO) {
            while (true) {
                // Recomputed on every pass. For example, book.second of 45 gives a delay of 15
                // seconds, so the next update lands on the next minute boundary.
                val book = CountDownHelper.buildCountDownModel(mCacheVMBrandActivityMap[rowPosition]?.startTime
                        ?: 0, mCacheVMBrandActivityMap[rowPosition]?.endTime ?: 0)
                withContext(Dispatchers.Main) {
                    mCacheTextViewMap[rowPosition]?.text = getNormalCountDownStyle(book)
                }
                //延迟到下一分钟刷新
                delay((60 - book.second) * 1000L)
            }
        }


    }

    /**
     * The row argument is not used.
     */
    override fun startShareActivity(row: Int, model: VMBrandActivity) {
        val bundle = Bundle().apply {
            putBoolean("isActivity", true)
            putString("activityId", model.activityId)
        }
        navigateRoute("/share/activity", bundle)

    }


    override fun initCellInterface(): BrandActivityCell {
        return BrandActivityCell(context, this)
    }


    /**
     * True when the session has the manager role.
     */
    override val isRoleNameB: Boolean get() {
        return SessionStore.hasManagerRole()
    }

    override fun itemImageSize(): Int {
        // Converts 115 dp to pixels for the item image.
        return DimenUtils.dpToPx(115)
    }

}
