/*
 * Drives a brand-activity list section: it supplies the cell, runs a countdown for each item while
 * the item is visible, and handles brand clicks and shelf toggles. startCountDown stores the
 * item's text view, held weakly, and its times. onAppear starts a coroutine that rewrites that
 * view every second, onDisappear cancels it, and onDestroy cancels every job and empties both
 * maps. A shelf toggle calls the brand API and then posts EVENT_SHELVES_STATUS_CHANGE. The
 * observer registered in onCreate uses that event to update matching entries in brandActivityList
 * and refresh the cell.
 */
package com.pellalix.niItem.common.agent

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.shield.entity.ExposeAction
import com.pellalix.niItem.category.PromotionCategoryFragment
import com.pellalix.niItem.common.cell.NewBrandActivityCell
import com.pellalix.popup.R
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.marketing.model.HomeActivityBrandModel
import com.pellalix.viewmodel.business.model.CountDownInfo
import com.evdalin.common.base.NiLightAgent
import com.evdalin.common.utils.getMoreThan10CountDownStyle
import com.evdalin.common.utils.getNormalCountDownStyle
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.track.core.ClickTracker
import app.util.CountDownHelper
import app.effect.observeEvent
import app.effect.postEvent
import app.event.ShelvesStatusEvent
import app.navigation.findNiFragmentOfAgent
import app.shield.router.openInAgent
import app.api.business.BrandWallApi
import app.session.store.SessionStore
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.gujun.android.span.span
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

abstract class NewBrandActivityAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NiLightAgent(fragment, bridge, pageContainer), NewBrandActivityCell.BrandActivityListener {

    //map存放倒计时信息
    //id为key值，CountDownInfo为对应的values
    @JvmField
    val mCountDownInfoMap = ConcurrentHashMap<Long, CountDownInfo>()
    //map存放订阅
    //id为key值，job为对应的values
    @JvmField
    val mCountDownMap = ConcurrentHashMap<Long, Job>()

    //图片区域尺寸
    @JvmField
    var itemImageSize = 0
    /**
     * This class never changes it itself; it is only read and written through hasNoMoreData and
     * the getter and setter below.
     */
    private var mHasNoMoreData = false //是否已加载没有更多数据
    @JvmField
    var mIsRoleNameB = false

    //第一步：接入Cell的继承CellInterface的对象
    override fun getSectionCellInterface(): NewBrandActivityCell {
        return NewBrandActivityCell(context, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feature.callExposeAction(ExposeAction.startExpose())
        // Every entry with a matching brandId is updated, not just the first, and the cell is
        // refreshed once, only when at least one entry matched.
        hostFragment.observeEvent("EVENT_SHELVES_STATUS_CHANGE") {
            if (it is ShelvesStatusEvent) {
                var hasChanged = false
                brandActivityList.forEach { it2 ->
                    if (it2.brandId == it.brandId) {
                        it2.shelfStatus = it.isExcluded
                        hasChanged = true
                    }
                }
                if (hasChanged) {
                    //刷新Cell
                    hostCellManager?.notifyCellChanged()
                }
            }
        }
        //图片宽高
        itemImageSize = ((DimenUtils.getScreenWidth() - DimenUtils.dpToPx(46)) / 2.5).toInt()
        // The role flag is read here and again on each pull-to-refresh, so isRoleNameB reflects
        // the session at the later of these two points.
        mIsRoleNameB = SessionStore.hasManagerRole()
    }

    override fun onDestroy() {
        // Cancelling every job before clearing stops the once-per-second loops from writing to
        // views after the agent is destroyed.
        mCountDownMap.forEach { (_, job) ->
            job.cancel()
        }
        mCountDownMap.clear()
        mCountDownInfoMap.clear()
        super.onDestroy()
    }

    override fun onAppear(itemId: Long) {
        if (mCountDownInfoMap.keys.contains(itemId)) {
            mCountDownInfoMap[itemId]?.let {
                val appCompatTextView = it.appCompatTextView
                val startTime = it.startTime
                val endTime = it.endTime
                // Cancels any loop already running for this id first, so a repeated appear or
                // startCountDown never leaves two loops ticking on one view.
                onDisappear(itemId)
                mCountDownMap[itemId] = launch {
                    // The loop has no exit of its own and runs until its job is cancelled by
                    // onDisappear or onDestroy. Once the weak reference is cleared, the text
                    // update is skipped but the loop keeps ticking.
                    while (true) {
                        val countDownModel = CountDownHelper.getCountDownModel(startTime, endTime)
                        // Ten or more remaining days switch to the long style: day 12 uses
                        // getMoreThan10CountDownStyle, day 9 the normal style.
                        if (countDownModel.day >= 10) {
                            appCompatTextView.get()?.let {
                                it.text = getMoreThan10CountDownStyle(countDownModel)
                            }
                        } else {
                            appCompatTextView.get()?.let {
                                it.text = getNormalCountDownStyle(countDownModel)
                            }
                        }
                        delay(1000)
                    }
                }
            }
        }
    }

    override fun onDisappear(itemId: Long) {
        if (mCountDownMap.keys.contains(itemId)) {
            mCountDownMap[itemId]?.cancel()
            mCountDownMap.remove(itemId)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        mIsRoleNameB = SessionStore.hasManagerRole()
    }

    //品牌点击事件
    override fun onBrandItemClick(route: String, activity: String, isClickCard: Boolean) {
        openInAgent(route)
        //获取当前Fragment
        findNiFragmentOfAgent()?.let {
            // Runs after navigation has been started and only if a host fragment is found. Every
            // click records activity_id, and category_id is added only on a
            // PromotionCategoryFragment.
            val extraMap = hashMapOf<String, Any>(
                Pair("activity_id", activity)
            )
            if (it is PromotionCategoryFragment) {
                extraMap["category_id"] = it.categoryId
            }
            if (isClickCard) {
                // Card clicks are tracked under the page id with suffix .8.9.0, and other brand
                // clicks under .8.10.0.
                ClickTracker.track("${it.getPageId()}.8.9.0", it.getPageTag(), extraMap)
            } else {
                ClickTracker.track("${it.getPageId()}.8.10.0", it.getPageTag(), extraMap)
            }
        }
    }

    //上下架点击事件
    override fun onShelvesStatusClick(model: HomeActivityBrandModel) {
        async {
            //如果已上架，则点击之后为下架
            val isExcluded = if (1 == model.shelfStatus) {
                2
            } else {
                1
            }
            val result = subscribeLoading {
                BrandWallApi.excludeBrand(model.brandId, isExcluded)
            }
            if (result.isSuccess) {
                //下架时
                if (2 == isExcluded) {
                    //弹出对话框
                    NormalDialog(context).apply {
                        setTitle("温馨提示")
                        setContent("下架成功，该品牌所有活动将下架，10分钟左右生效。可在【收益】-【我的工具】-【下架品牌】里查看")
                        val confirmText = span {
                            span("我知道了") {
                                textColor = ColorResources.getColor2(R.color.colorC82519)
                                textSize = DimenUtils.spToPx(16)
                            }
                        }
                        confirmText.build()
                        setConfirmBtnText(confirmText)
                        setCentered(true)
                        showConfirmPopup()
                    }
                }
                //发送上下架请求成功事件
                val shelvesStatus = if (2 == isExcluded) {
                    2
                } else {
                    1
                }
                // The event carries the requested status, so the observer in onCreate sets
                // shelfStatus of every entry for this brand to the new value.
                postEvent("EVENT_SHELVES_STATUS_CHANGE", ShelvesStatusEvent(model.brandId, shelvesStatus))
            } else {
                // On failure the server message is shown and no event is posted, so the list keeps
                // its old shelf status.
                ToastUtil.instance.showMessage(result.msg)
            }
        }
    }

    override fun isRoleNameB(): Boolean {
        return mIsRoleNameB
    }

    override fun itemImageSize(): Int {
        return itemImageSize
    }

    open fun hasNoMoreData(): Boolean {
        return mHasNoMoreData
    }

    fun getMHasNoMoreData(): Boolean {
        return mHasNoMoreData
    }

    fun setMHasNoMoreData(mHasNoMoreData: Boolean) {
        this.mHasNoMoreData = mHasNoMoreData
    }

    override fun startCountDown(itemId: Long, appCompatTextView: AppCompatTextView, startTime: Long, endTime: Long) {
        // The view is held weakly so a detached view can be collected while its countdown info
        // stays in the map.
        val countDownInfo = CountDownInfo(itemId, WeakReference(appCompatTextView), startTime, endTime)
        // Replacing the entry and then calling onAppear restarts the ticking at once with the new
        // view and times.
        mCountDownInfoMap.remove(itemId)
        mCountDownInfoMap[itemId] = countDownInfo
        onAppear(itemId)
    }
}
