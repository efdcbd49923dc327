/*
 * Shows the goods of one activity, lets the user tick up to nine, turns the ticked goods into
 * posters, then shares or saves them and records them as shared. `refreshData` and
 * `onLoadMoreListener` fetch pages through `request` into `mCommonGoodsModelList`, with
 * `mFilterList` as the same goods minus those in `sharedMap`. Whiteboard events switch grid mode,
 * select or clear all, hide shared goods, re-sort, and start poster generation through
 * `GoodsPostersRobot`. Its callback drives a progress dialog and ends in `updateSharedInfo`.
 * `sharedMap` must be loaded before any filtering, and every change to `selectedMap` republishes
 * "SELECTED_COUNT".
 */
package com.pellalix.niShare.fragment.agent

import android.os.Bundle
import android.view.View.OnClickListener
import androidx.fragment.app.Fragment
import app.api.business.ActivityApi
import app.core.progress.DownloadDialogBuilder
import app.effect.observeEvent
import app.room.entity.SharedActivityBrandEntity
import app.session.store.SessionStore
import app.share.media.ImageSaver
import app.share.launcher.ShareDispatcher
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niShare.GoodsPostersRobot
import com.pellalix.niShare.fragment.cell.SelectedSharedItemCell
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.bean.ShareParams
import com.pellalix.viewmodel.business.model.CommonGoodsModel
import com.pellalix.viewmodel.room.LocalRepository
import com.evdalin.common.shield.agent.NBaseLightAgent
import com.evdalin.common.view.StateView
import kotlinx.coroutines.launch
import rx.functions.Action1

class SelectedSharedItemAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<SelectedSharedItemCell>(fragment, bridge, pageContainer) {

    /**
     * 商品列表
     */
    var mCommonGoodsModelList = mutableListOf<CommonGoodsModel>()
    /**
     * Built from each page by dropping goods whose goodsId is already in `sharedMap` at load time;
     * `updateSharedInfo` prunes it again after sharing.
     */
    var mFilterList = mutableListOf<CommonGoodsModel>()

    /**
     * 网格模式
     */
    var showGrid: Boolean = false

    /**
     * 选中条目缓存
     */
    val selectedMap = LinkedHashMap<String, CommonGoodsModel>()

    /**
     * 是否已分享条目缓存
     */
    val sharedMap = HashMap<String, String>()

    /**
     * Both ids come from the fragment arguments in `onCreate`, with "0" when an argument is
     * missing.
     */
    private var mActivityId = ""
    private var mProductId = ""
    /**
     * Next page to request: reset to 1 on refresh, and advanced by `request` only when a page
     * returns at least one item.
     */
    private var mPageNum = 1

    /**
     * The three sort values are sent as they are with every request; the sort event replaces all
     * three at once, and each stays "0" until that event arrives.
     */
    private var mSaleNumOrderBy = "0"
    private var mFreePriceOrderBy = "0"
    private var mPriceDesc = "0"

    /**
     * These filter strings are sent unchanged with every product request.
     */
    private var mSpecs = ""
    private var mCategoryIds = ""
    private var mKeywords = ""
    /**
     * Set once `getSharedItems` has filled `sharedMap`, so later refreshes skip the database read.
     * The sort event also passes it as `needLoading`, so a re-sort shows the loading indicator
     * only after that first load.
     */
    var hasGetSharedItem = false;

    /**
     * 需要隐藏已分享的商品
     */
    var needHideSharedItem: Boolean = false
    var selectedStartIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read before any subscription, so every request uses the right activity and
        // item id.
        fragment?.arguments?.run {
            mActivityId = getString("activityId") ?: "0"
            mProductId = getString("itemId") ?: "0"
        }
        // Reloads without the loading indicator; `refreshData` also drops the selection and
        // reapplies the default one.
        observeEvent(hostFragment, "EVENT_ADD_PRICE") {
            initData(false)
        }

        // 是否切换成网格模式
        whiteBoard?.getObservable("MODE_GRID")?.subscribe(Action1 {
            // Payloads that are not Boolean are ignored, here and in the other whiteboard
            // handlers.
            if (it is Boolean) {
                showGrid = it
                updateAgentCell()
            }
        })?.let { mSubscriptionList.add(it) }
        // 全选时 如果已经存在选择则 清空
        whiteBoard?.getObservable("SELECTED_ALL_ACTION")?.subscribe(Action1() { it1 ->
            if (it1 is Boolean) {
                val it = it1
                // Acts as a toggle. With nothing ticked, it selects up to nine goods after the
                // last shared one; with, say, three ticked, it clears all of them.
                if (selectedMap.isEmpty())
                    selectedAll()
                else
                    clearSelected()
                updateAgentCell()
            }
        })?.let { mSubscriptionList.add(it) }
        // 隐藏分享的item
        whiteBoard?.getObservable("HIDE_SHARED_ITEM")?.subscribe(Action1() { it1 ->
            if (it1 is Boolean) {
                val it = it1
                needHideSharedItem = it
                // Turning hiding on drops every tick and publishes a count of 0. Turning it off
                // only redraws.
                if (it) {
                    selectedMap.clear()
                    whiteBoard?.putInt("SELECTED_COUNT", selectedMap.values.size)
                }

                updateAgentCell()
            }
        })?.let { mSubscriptionList.add(it) }

        // 排序
        subscribeWhiteBoard("Key_Activity_Details_Sort") {
            // The payload must hold at least three entries, read in the order sale count, free
            // price, price.
            if (it is ArrayList<*>) {
                mSaleNumOrderBy = it[0].toString()
                mFreePriceOrderBy = it[1].toString()
                mPriceDesc = it[2].toString()
                // 清除已勾选的商品
                selectedMap.clear()
                initData(hasGetSharedItem)
            }
        }

        // 下载和分享的事件
        whiteBoard?.getObservable("SHARE_OR_DOWNLOAD_ACTION")?.subscribe(Action1 { it ->
            if (it is Int) {
                // ids
                val ids = arrayListOf<String>()
                // `selectedMap` is a LinkedHashMap, so the ids keep the order in which goods were
                // ticked.
                selectedMap.values.forEach { item ->
                    ids.add(item.goodsId)
                }
                if (ids.isEmpty()) {
                    ToastUtil.showMessage("请至少选择一个商品")
                    return@Action1
                }
                // With no host context, no dialog is shown and nothing is generated.
                hostFragment.context ?: let {
                    ToastUtil.showMessage("生成失败, 请重试")
                    return@Action1
                }
                // 生成图片
                val robot = GoodsPostersRobot(mActivityId, ids)
                val downloadDialogBuilder = DownloadDialogBuilder(context)
                downloadDialogBuilder.setTitle("图片生成中，请等待")
                downloadDialogBuilder.setProgress(0)
                downloadDialogBuilder.setHint("图片生成进度")
                // 取消生成
                downloadDialogBuilder.setButtonText("取消生成")
                downloadDialogBuilder.setProgressText("0 / ${ids.size}")
                downloadDialogBuilder.setCancelListener {
                    dismiss()
                    robot.stop()
                    ToastUtil.showMessage("已取消生成图片")
                }
                // Whole percent per poster, truncated: with 3 goods the step is 33, so a full run
                // ends at 99, and with 7 goods it ends at 98.
                val step = (100f / ids.size).toInt()
                // `it` is the action code: 0 opens the share flow, and any other value saves the
                // images.
                val posterCallback = PosterProgressCallback(downloadDialogBuilder, this, it, step, ids)
                downloadDialogBuilder.show()
                robot.start(context, posterCallback)
            }
        })?.let { mSubscriptionList.add(it) }
    }

    /**
     * Counts each finished poster toward the dialog progress, whether it succeeded or failed;
     * `onAllGenerated` then acts on the result.
     */
    private class PosterProgressCallback(
        private val dialog: DownloadDialogBuilder,
        private val agent: SelectedSharedItemAgent,
        private val mode: Int,
        private val step: Int,
        private val itemIds: List<String>,
    ) : GoodsPostersRobot.PosterCallback {
        private var progress = 0
        private var completedCount = 0

        override fun onAllGenerated(itemIdList: List<String>, pathList: List<String>) {
            dialog.dismiss()
            // The dialog closes even when nothing was produced. With no paths there is no share,
            // no save and no shared marking.
            if (pathList.isEmpty()) return
            agent.context ?: return
            // 跳转分享
            if (mode == 0) {
                // share
                val shareParams = ShareParams().apply {
                    shareType = 6
                    sharePattern = 1
                    shareImageList = pathList
                }
                ShareDispatcher().share(agent.context, shareParams)
            } else {
                // save img
                ImageSaver.saveImages(agent.context, pathList)
                ToastUtil.showMessage("已生成图片并保存到本地")
            }
            // 更新状态
            agent.updateSharedInfo(itemIdList)
        }

        override fun onPosterGenerated(itemId: String, filePath: String) {
            progress += step
            // `completedCount` moves the same way for successes and failures, so the text reaches
            // "n / n" once every item is done.
            dialog.updateProgressText("${++completedCount} / ${itemIds.size}")
            dialog.updateProgress(progress)
        }

        override fun onItemFailed(itemId: String): Boolean {
            progress += step
            dialog.updateProgressText("${++completedCount} / ${itemIds.size}")
            dialog.updateProgress(progress)
            return true
        }
    }

    /**
     * 清空选择
     */
    private fun clearSelected() {
        selectedMap.clear()
        whiteBoard?.putInt("SELECTED_COUNT", 0)
        updateAgentCell()
    }

    /**
     * 默认选择
     */
    private fun defaultSelectedGoods() {
        // An existing selection is kept. `selectedAll` and `refreshData` clear the map first to
        // get a fresh default.
        if(selectedMap.isNotEmpty()) return
        // 从最后一个已分享商品的下一项开始选择，最多选中 9 个
        val list = (if (mCommonGoodsModelList.isEmpty()) emptyList() else kotlin.run {
            // With 20 goods and the last shared one at index 4, indices 5 to 13 are selected. With
            // none shared, the first nine are selected. If the last item is shared, nothing is
            // selected.
            val index = mCommonGoodsModelList.indexOfLast { sharedMap.containsKey(it.goodsId) }
            if (index == -1) mCommonGoodsModelList.toList()
            else mCommonGoodsModelList.subList(index + 1, mCommonGoodsModelList.size).toList()
        }).run {
            if (size > 9) {
                subList(0, 9)
            } else
                toList()
        }
        list?.forEach {
            selectedMap.put(it.goodsId, it)
        }
        whiteBoard?.putInt("SELECTED_COUNT", selectedMap.values.size)
    }

    /**
     * 如果需要标识那些商品已经被分享了
     */
    private suspend fun getSharedItems() {
        // Loads the stored shared records of this activity; entries are only added to `sharedMap`,
        // never removed.
        val itemIds = LocalRepository.getAllSharedBrand(mActivityId)
        itemIds.forEach {
            sharedMap[it.itemId] = it.itemId
        }
        hasGetSharedItem = true
    }

    private var stateView: StateView? = null

    /**
     * 注入状态组件
     */
    private fun injectStateView(newStateView: StateView) {
        // The new view is attached before the old one is detached, and attaching is skipped when
        // there is no refresh container.
        val oldStateView = this.stateView
        this.stateView = newStateView
        refreshViewContainer?.let {
            this.stateView?.attachTo(it)
        }
        oldStateView?.detach()
    }

    /**
     * 刷新数据
     */
    internal suspend fun refreshData() {
        // Shared records must be in `sharedMap` before the filter below runs, or shared goods
        // would stay visible.
        if (!hasGetSharedItem) {
            getSharedItems()
        }
        // Pull-to-refresh stays off for the whole reload and is turned back on at the end.
        setEnableRefresh(false)
        mPageNum = 1
        // 联网获取数据
        val list = request()

        // The lists are cleared only after the request returns, so a failed first page empties the
        // list behind the state view.
        selectedMap.clear()
        mFilterList.clear()
        mCommonGoodsModelList.clear()
        mCommonGoodsModelList.addAll(list)
        // 如果需要过滤掉已经分享的，需要过滤掉被分享的item
        mFilterList.addAll(list.filter {
            !sharedMap.containsKey(it.goodsId)
        })


        // The default selection walks the full list, not `mFilterList`.
        defaultSelectedGoods()

        finishRefresh()
        updateAgentCell()
        setEnableRefresh(true)
    }


    private suspend fun request(): List<CommonGoodsModel> {

        // A null response returns an empty list without touching the state view or load-more.
        val response = ActivityApi.getProductList(
            mActivityId, mPageNum, mProductId,
            mKeywords, mSaleNumOrderBy, mFreePriceOrderBy,
            mPriceDesc, mSpecs, mCategoryIds
        ) ?: return emptyList()
        if (!response.isSuccess()) {
            // A failed first page is replaced by a state view whose tap retries the full reload; a
            // failed later page only shows a toast and keeps the loaded goods.
            if (mPageNum == 1) {
                val stateView = if (response.isNetworkUnavailable()) {
                    StateView.factory.createNetworkError(context, OnClickListener {
                        initData()
                    })
                } else {
                    StateView.factory.createLoadFailed(context, OnClickListener {
                        initData()
                    })
                }
                injectStateView(stateView)
                setEnableLoadMore(false)
            } else {
                ToastUtil.showError(response.msg)
            }
            return emptyList()
        }
        val list = response.result?.list ?: emptyList()
        // An empty first page shows the empty state, and any empty page turns load-more off.
        if (list.isEmpty()) {
            if (mPageNum == 1) {
                injectStateView(StateView.factory.createEmpty(context))
            }
            setEnableLoadMore(false)
        } else {
            // A successful first page removes any error or empty view left from before.
            if (mPageNum == 1) {
                stateView?.detach()
                stateView = null
            }
            setEnableLoadMore(true)
            mPageNum++
        }
        return list.map { it.toCommonGoodsModel() }
    }

    internal fun selectedAll() {
        this.selectedMap.clear()
        defaultSelectedGoods()
    }

    internal fun updateSharedInfo(ids: List<String>) {
        launch {
            // An empty user id is stored when no login model exists.
            val userId = SessionStore.getUserLoginModel()?.uuid ?: ""
            val unsharedIds = java.util.ArrayList<String>()
            ids.forEach {
                if(!sharedMap.containsKey(it)){
                    unsharedIds.add(it)
                }
            }
            // When every id is already shared, nothing is inserted and only the default selection
            // is rebuilt.
            if(unsharedIds.isEmpty()){
                selectedAll()
                updateAgentCell()
                return@launch
            }
            val entities = unsharedIds.map {
                SharedActivityBrandEntity(
                    activityId = mActivityId,
                    itemId = it,
                    userId = userId
                )
            }
            // Records are written to the database before `sharedMap` changes, so both agree once
            // this finishes.
            LocalRepository.insert(*entities.toTypedArray())
            // 更新sharedMap
            entities.forEach {
                sharedMap[it.itemId] = it.itemId
            }
            // 更新数据
            val list = java.util.ArrayList<CommonGoodsModel>()
            // 保留未分享商品
            mFilterList.forEach {
                if(!sharedMap.containsKey(it.goodsId)){
                    list.add(it)
                }
            }
            mFilterList.clear()
            mFilterList.addAll(list)
            selectedAll()
            updateAgentCell()
        }
    }


    private fun initData(needLoading: Boolean = false) {
        launch {
            if (needLoading) {
                // `needLoading` only decides whether the reload is wrapped in the loading
                // indicator.
                subscribeLoadingMain { refreshData() }
            } else {
                refreshData()
            }
        }
    }

    /**
     * 统计已经勾选的商品数量  当前最多勾选9个
     */
    fun notifySelectedCountChange(item: CommonGoodsModel, pos: Int): Boolean {
        // Unticking is always allowed. A tenth tick shows a toast, returns false and leaves the
        // selection and the count unchanged.
        if (selectedMap.containsKey(item.goodsId)) {
            selectedMap.remove(item.goodsId)
        } else {
            if (selectedMap.values.size >= 9) {
                ToastUtil.showMessage("不能分享超过九张")
                return false
            }
            selectedMap[item.goodsId] = item
        }

        whiteBoard?.putInt("SELECTED_COUNT", selectedMap.values.size)
        return true
    }

    override fun onLoadMoreListener() {
        super.onLoadMoreListener()
        // Appends the next page without touching the selection, filtering it against the current
        // `sharedMap`.
        launch {
            // 获取数据
            val list = request()
            mCommonGoodsModelList.addAll(list)
            // 如果需要过滤掉已经分享的，需要过滤掉被分享的item
            mFilterList.addAll(list.filter {
                !sharedMap.containsKey(it.goodsId)
            })
            finishLoadMore()
            updateAgentCell()
        }
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        // Pull-to-refresh reloads without the loading indicator.
        initData()
    }

    override fun initCellInterface(): SelectedSharedItemCell {
        return SelectedSharedItemCell(context, this)
    }
}
