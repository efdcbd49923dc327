/*
 * Loads pages of hot products for one sub-type key and keeps them in a list that the cell reads
 * through the listener interface. Item clicks and shares are routed to detail, share or login
 * pages. onCreate reads the key from the fragment arguments and triggers autoRefresh: a refresh
 * resets to page 1 and replaces the list, while load-more appends to it. An empty first page or a
 * failed first page shows a StateView whose retry calls onRefreshListener. Countdown data lives in
 * one map and running tick jobs in another; onAppear starts a job, onDisappear cancels it, and
 * onDestroy clears both.
 */
package com.pellalix.nicommon.agent

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.shield.entity.ExposeAction
import com.pellalix.nicommon.cell.BurstItemCell
import com.pellalix.nicommon.view_model.BurstListViewModel
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.HotApi
import com.pellalix.viewmodel.business.model.CountDownInfo
import com.pellalix.viewmodel.business.model.HotProductListModel
import com.evdalin.common.shield.agent.NBaseLightAgent
import com.evdalin.common.utils.getBurstCountDownStyle
import com.evdalin.common.view.StateView
import app.shield.router.openInLightAgent
import app.session.store.SessionStore
import app.util.CountDownHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class BurstItemAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<BurstItemCell>(fragment, bridge, pageContainer), BurstItemCell.BurstItemListener {

    companion object {
        const val Key_SubTypeKey = "Key_SubTypeKey"
    }

    /**
     * Scoped to the parent fragment, so the host fragment must have a parent when this is first
     * read in onRequestBurstList; each request stores its result there under the sub-type key.
     */
    private val mCacheViewModel by lazy {
        ViewModelProvider(hostFragment.requireParentFragment()).get(BurstListViewModel::class.java)
    }
    private var stateView: StateView? = null

    /**
     * The new view is attached before the old one is detached, and only when refreshViewContainer
     * exists; otherwise it is just stored.
     */
    private fun injectStateView(newStateView: StateView) {
        val oldStateView = stateView
        stateView = newStateView
        refreshViewContainer?.also { stateView?.attachTo(it) }
        oldStateView?.detach()
    }

    private val mBurstItemList = mutableListOf<HotProductListModel>()//爆款列表
    /**
     * The next page to request. After a refresh returns items for page 1 it becomes 2, so the
     * following load-more asks for page 2; empty or failed pages leave it unchanged.
     */
    private var mPageNum = 1
    private var mSubTypeKey = ""

    /**
     * Requests pages of 10. An empty success shows the empty view only on page 1 but always ends
     * load-more. A failure shows a network-error or load-failed view only on page 1, always toasts
     * the message, and returns an empty list so callers append nothing.
     */
    private suspend fun onRequestBurstList(subTypeKey: String): List<HotProductListModel> {
        val result = HotApi.fetchHotProductList(subTypeKey, mPageNum, 10, HotApi.HotConfigSource.LIST.value)
        return if (result.isSuccess) {
            val resultModel = result.result
            mCacheViewModel.setSubTypeResult(subTypeKey, resultModel)
            val wrapperList = resultModel?.productList ?: listOf()
            if (wrapperList.isEmpty()) {
                if (mPageNum == 1) injectStateView(StateView.createEmpty(context))
                finishLoadMoreWithNoMoreData()
            } else {
                // Any page with items removes a leftover empty or error view.
                stateView?.detach()
                stateView = null
                mPageNum++
            }
            wrapperList
        } else {
            if (mPageNum == 1) {
                val containerContext = context
                val showStateView = if (result.isNetworkUnavailable)
                    StateView.createNetworkError(containerContext) { onRefreshListener() }
                else
                    StateView.createLoadFailed(containerContext) { onRefreshListener() }
                injectStateView(showStateView)
                finishLoadMoreWithNoMoreData()
            }
            ToastUtil.showMessage(result.msg)
            listOf()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnableRefresh(true)
        setEnableLoadMore(true)
        feature.callExposeAction(ExposeAction.startExpose())
        // Missing arguments or a missing key give an empty key, which is still sent to the
        // request.
        mSubTypeKey = fragment?.arguments?.getString(Key_SubTypeKey) ?: ""
        autoRefresh()
        // The position indexes mBurstItemList directly, so the cell must render rows in the same
        // order as that list.
        baseViewCell.setOnItemClickListener { _, position, _ ->
            val data = mBurstItemList[position]

            fun isPreTest():Boolean = data.isPre=="1"
            fun isNoMaterial():Boolean = data.existMaterial=="0"

            // Managers go to the burst detail page unless the item is a pre-heat with no material.
            // Everyone else always goes to item detail with isDetonation set to 2.
            if (SessionStore.hasManagerRole()){
                /**
                 * existMaterial   1:有素材,0:没有素材
                 * 当活动是预热活动 并且 existMaterial ==0 跳到商品详情
                  */
                if (isPreTest() && isNoMaterial()){
                    val bundle = Bundle()
                    bundle.putString("activityId", data.activityId)
                    bundle.putString("itemId", data.productId)
                    bundle.putInt("isDetonation", 2)
                    openInLightAgent("/item/detail", bundle = bundle)
                }else{
                    val bundle = Bundle()
                    bundle.putString("activityId", data.activityId)
                    bundle.putString("itemId", data.productId)
                    openInLightAgent("/item/burst/detail", bundle = bundle)
                }
            }else {
                val bundle = Bundle()
                bundle.putString("activityId", data.activityId)
                bundle.putString("itemId", data.productId)
                bundle.putInt("isDetonation", 2)
                openInLightAgent("/item/detail", bundle = bundle)
            }
        }
    }

    override fun onLoadMoreListener() {
        super.onLoadMoreListener()
        launch {
            val list = onRequestBurstList(mSubTypeKey)
            mBurstItemList.addAll(list)
            finishLoadMore()
            hostCellManager?.notifyCellChanged()
        }
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            // The page is reset before the request so that page 1 is fetched. The list is cleared
            // only after the response, so old rows stay in the list until new data arrives.
            mPageNum = 1
            val list = onRequestBurstList(mSubTypeKey)
            mBurstItemList.clear()
            mBurstItemList.addAll(list)
            finishRefresh()
            hostCellManager?.notifyCellChanged()
        }
    }

    override val isRoleNameB: Boolean
        get() = SessionStore.hasManagerRole()

    /**
     * Returns the live backing list, so the cell sees every later add or clear.
     */
    override val burstList: List<HotProductListModel>
        get() = mBurstItemList

    /**
     * Logged-out users are sent to login instead of the share page.
     */
    override fun share(model: HotProductListModel) {
        if (SessionStore.isLoggedIn()) {
            val bundle = Bundle()
            bundle.putString("activityId", model.activityId)
            bundle.putString("itemId", model.productId)
            bundle.putBoolean("isActivity", false)
            bundle.putBoolean("isDetonation", true)
            openInLightAgent("/share/activity", bundle = bundle)
        } else {
            openInLightAgent("/login/login")
        }
    }

    override fun initCellInterface(): BurstItemCell {
        return BurstItemCell(context, this)
    }

    /**
     * Keyed by item id. Countdown info is kept when a row disappears so onAppear can restart it; a
     * job exists only while its row is visible.
     */
    private val mCountDownInfoMap = ConcurrentHashMap<Long, CountDownInfo>()
    private val mCountDownMap = ConcurrentHashMap<Long, Job>()

    /**
     * Replaces any earlier info for the same item and starts ticking at once through onAppear.
     */
    override fun startCountDown(itemId: Long, appCompatTextView: AppCompatTextView, startTime: Long, endTime: Long) {
        val countDownInfo = CountDownInfo(itemId, WeakReference(appCompatTextView), startTime, endTime)
        mCountDownInfoMap.remove(itemId)
        mCountDownInfoMap[itemId] = countDownInfo
        onAppear(itemId)
    }

    /**
     * Does nothing for an id with no running job.
     */
    override fun onDisappear(itemId: Long) {
        if (mCountDownMap.keys.contains(itemId)) {
            mCountDownMap[itemId]?.cancel()
            mCountDownMap.remove(itemId)
        }
    }

    /**
     * Any existing job is cancelled first so two loops never write to the same TextView. Each tick
     * recomputes the time from the fixed start and end times. Through the WeakReference, the text
     * update is skipped once the view is gone, but the loop keeps running until it is cancelled.
     */
    override fun onAppear(itemId: Long) {
        if (mCountDownInfoMap.keys.contains(itemId)) {
            val countDownInfo = mCountDownInfoMap[itemId]
            countDownInfo?.let {
                val textView = it.appCompatTextView
                val startTime = it.startTime
                val endTime = it.endTime
                onDisappear(itemId)
                mCountDownMap[itemId] = launch {
                    while (isActive) {
                        val timeItem = CountDownHelper.getCountDownModel(startTime, endTime)
                        textView.get()?.text = getBurstCountDownStyle(timeItem)
                        delay(1000L)
                    }
                }
            }
        }
    }

    /**
     * All tick jobs are cancelled before super.onDestroy, so no loop writes to views after
     * teardown.
     */
    override fun onDestroy() {
        mCountDownMap.values.forEach {
            it.cancel()
        }
        mCountDownMap.clear()
        mCountDownInfoMap.clear()
        super.onDestroy()
    }

}
