/*
 * Shows the cart's goods grouped by brand as a list cell and turns the cell's callbacks into
 * navigation, cart API calls and whiteboard messages. The whiteboard "CART_DETAIL" signal reloads
 * goodsInCart from the shared CartDetailViewModel, and other whiteboard keys only redraw the cell.
 * Quantity changes and deletions call CartApi in coroutines and, on success, change the in-memory
 * Sku, Goods and GoodsGroup objects before publishing a whiteboard key. Per-row countdown
 * coroutines live in a map keyed by list position, so any reload or deletion that shifts rows
 * cancels them all first.
 */
package com.pellalix.niplaceorder.cartNew.agent

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.shield.entity.ExposeAction
import com.dianping.shield.entity.PageDividerThemeParams
import com.pellalix.niplaceorder.cartNew.CartDetailViewModel
import com.pellalix.niplaceorder.cartNew.adapter.SCBrandGoodsAdapter
import com.pellalix.niplaceorder.cartNew.cell.SCBrandGoodsCell
import com.pellalix.popup.bottom_sheet.CouponGetDialog
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.Goods
import com.pellalix.viewmodel.business.model.GoodsGroup
import com.pellalix.viewmodel.business.model.Sku
import com.evdalin.common.shield.agent.NBaseLightAgent
import com.evdalin.common.utils.getNormalCountDownStyle
import app.navigation.navigateRoute
import app.route.RouteHelper
import app.effect.isTruthy
import app.api.business.CartApi
import app.util.CountDownHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

class SCBrandGoodsAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<SCBrandGoodsCell>(fragment, bridge, pageContainer),
    SCBrandGoodsCell.BrandGoodsListener, SCBrandGoodsAdapter.GoodsItemInf {

    /**
     * Shared with the fragment's other agents through ViewModelProvider, so manage mode, selection
     * and the last response come from the same instance.
     */
    val viewModel: CartDetailViewModel by lazy {
        ViewModelProvider(fragment!!).get(CartDetailViewModel::class.java)
    }

    /**
     * Row position to its running countdown job; a key being present is what keeps that job's loop
     * alive.
     */
    private val mCacheTextViewMap = ConcurrentHashMap<Int, Job>() // 缓存商品时间倒计时

    /**
     * Each GoodsGroup is one section of the cell, so a section index from the cell is an index
     * into this list.
     */
    val goodsInCart = ArrayList<GoodsGroup>()

    private fun showNoInventoryDialog(brandName: String) {
        // Names longer than 6 characters keep their first 6 plus "...", so an 8-character name
        // shows 6 characters and an ellipsis.
        val name = if (brandName.length > 6) "${brandName.substring(0, 6)}..." else brandName
        NormalDialog(context)
            .setContent("商品“$name”库存不足，去看看其他商品吧~")
            .show()
    }

    /**
     * Called before any change that can shift row positions, since the jobs are keyed by position
     * and would otherwise write to the wrong rows.
     */
    fun clearCacheCountDown() {
        mCacheTextViewMap.values.forEach {
            it.cancel()
        }
        mCacheTextViewMap.clear()
    }

    /**
     * 凑单
     */
    fun gatherBrand(activityIds: List<String>?, couponDesc: String) {
        // A null or empty list opens nothing; ["a","b"] is passed as "a,b".
        activityIds?.apply {
            if(activityIds.isNotEmpty()) {
                val bundle = Bundle().apply {
                    putString("activityIds", activityIds.joinToString(","))
                    putString("title", couponDesc)
                }
                navigateRoute("/item/detail/cross_gather_list", bundle)
            }
        }
    }

    /**
     * 点击打开会场详情
     */
    fun goBrandDetail(activityId: String) {
        // An empty id is ignored rather than opening a detail page with no activity.
        if(activityId.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("activityId", activityId)
            navigateRoute("/item/activity/detail", bundle)
        }
    }

    /**
     * Both lookups read the shared view model, so the cell always reflects the latest manage mode
     * and selection state.
     */
    override fun isManageStatus() = viewModel.isManageMode

    override fun isSkuSelected(id: String) = viewModel.isSelected(id)

    override fun onBrandSelectClick(sectionPosition: Int, rowPosition: Int, goods: Goods) {
        // Only publishes the goods; this method does not redraw the cell itself.
        whiteBoard?.putParcelable("CART_DETAIL_GOODS_SELECTED", goods)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the section index is bounds-checked here; the row is read from that group's
        // goodsList, and a missing activityId is sent as an empty string.
        baseViewCell.setOnItemClickListener { _, section, row ->
            if(section < goodsInCart.size) {
                val goods = goodsInCart[section].goodsList?.get(row)
                // 跳转会场详情
                val bundle = Bundle()
                bundle.putString("activityId", goods?.activityId ?: "")
                navigateRoute("/item/activity/detail", bundle)
            }
        }

        // 不显示最后的footer分隔线
        feature.setPageDividerTheme(PageDividerThemeParams.needLastFooter(false))

        subscribeWhiteBoard("CART_DETAIL_MANAGE_STATUS") {
            if (it is Boolean) {
                updateAgentCell()
            }
        }

        // Any Boolean on "CART_DETAIL" replaces goodsInCart with the view model's current groups,
        // then drops old countdowns before redrawing so new rows start fresh timers.
        whiteBoard?.getObservable("CART_DETAIL")?.subscribe {
            if (it is Boolean) {
                goodsInCart.clear()
                viewModel.response?.goodsGroups?.let { groups -> goodsInCart.addAll(groups) }
                clearCacheCountDown()
                updateAgentCell()
            }
        }?.let {
            // The subscription is kept in mSubscriptionList with the others.
            mSubscriptionList.add(it)
        }

        subscribeWhiteBoard("CART_DETAIL_SKU_SELECTED_ALL") {
            updateAgentCell()
        }
        subscribeWhiteBoard("CART_DETAIL_UNSELECTED_ALL") {
            updateAgentCell()
        }
        subscribeWhiteBoard("CART_DETAIL_SELECTED_STATUS_CHANGE") {
            updateAgentCell()
        }

        // start the expose function
        feature.callExposeAction(ExposeAction.startExpose())
    }

    /**
     * Only the single tapped SKU is deleted on the server; local lists are then trimmed bottom-up
     * so an emptied Goods leaves its group and an emptied group leaves goodsInCart.
     */
    override fun onDeleteClick(position: Int, sku: Sku, goods: Goods?, group: GoodsGroup?) {
        NormalDialog(context).run {
            setContent("您确定要删除这些商品？")
            setConfirmBtnText("删除")
            setConfirmListener {
                launch {
                    with(CartApi.deleteCart(listOf(sku.productSkuId ?: ""))) {
                        if (isSuccess && result?.result.isTruthy()) {
                            goods?.run {
                                (skuList as ArrayList<Sku>?)?.run {
                                    remove(sku)
                                    if (isEmpty()) {
                                        // 删除
                                        clearCacheCountDown()
                                        // Removal is done in place on the group's list, so
                                        // goodsInCart sees the change without a reload.
                                        if (group?.goodsList is ArrayList) {
                                            val list = group?.goodsList as ArrayList
                                            list.remove(goods)
                                            if (list.isEmpty()) {
                                                // 空brand
                                                goodsInCart.remove(group)
                                            }
                                        }

                                    } else {
                                        // 设置checkbox状态
                                        goods.isSelected = all {
                                            // With SKUs left, the goods checkbox is ticked only if
                                            // every remaining SKU is selected.
                                            it.isSelected
                                        }
                                    }
                                }
                            }
                            whiteBoard?.putString("CART_DETAIL_DEL", "CART_DETAIL_DEL")
                            // Selection state held by the cell is reset after a delete, since row
                            // positions may have changed.
                            baseViewCell.selectStates.clear()
                            updateAgentCell()
                        } else {
                            error?.apply {
                                LogUtil.instance.logThrowable(this)
                            }

                            ToastUtil.instance.showMessage(msg)
                        }
                    }
                }
            }
            setCancelListener {
                // Cancelling still redraws the cell.
                updateAgentCell()
            }
        }.show()

    }

    override fun onDestroy() {
        // Cancels every countdown before the agent is torn down so no job writes to a detached
        // view.
        mCacheTextViewMap.values.forEach {
            it.cancel()
        }
        super.onDestroy()
    }

    override fun onGoodsItemClick(position: Int, sku: Sku) {
        val bundle = Bundle()
        bundle.putString("activityId", sku.activityId)
        bundle.putString("itemId", sku.productId)
        // A missing or non-numeric activityType is sent as 1.
        bundle.putInt("isDetonation", sku.activityType?.toIntOrNull()?: 1)
        navigateRoute("/item/detail", bundle)
    }

    override fun onGoodsSelectClick(position: Int, sku: Sku) {
        // Publishes the SKU so other agents can update selection, then redraws this cell.
        whiteBoard?.putParcelable("CART_DETAIL_SKU_SELECTED", sku)
        updateAgentCell()
    }

    override fun onLessClick(position: Int, sku: Sku) {
        launch {
            // "3" becomes 2; a null or unparsable buyNum counts as 1, giving 0.
            val num = (try {
                sku.buyNum?.toInt()
            } catch (e: Exception) {
                1
            } ?: 1) - 1 // 减少后的数量
            with(CartApi.editCartNum(sku.productSkuId ?: "", sku.activityId?: "", num.toString(), true)) {
                // The local buyNum changes only when the server call succeeds and its result is
                // truthy, so a failure leaves the shown quantity as it was.
                if (isSuccess && result?.result.isTruthy()) {
                    // 刷新数据
                    sku.buyNum = num.toString()
                    LogUtil.instance.logMessage("sku.buyNum : ${sku.buyNum}")
                    whiteBoard?.putString("CART_DETAIL_ADD", "CART_DETAIL_ADD")
                } else {
                    error?.apply {
                        LogUtil.instance.logThrowable(this)
                    }

                    ToastUtil.instance.showMessage(msg)
                }
            }
        }
    }

    override fun onMJClick(sectionPosition: Int, rowPosition: Int) {
        launch {
            with(UserCenterApi.getCommonInfo()) {
                if (isSuccess) {
                    // The rules page opens only when the common info returns a non-empty URL.
                    var url = result?.item?.url_list?.manjian_rules_url ?: ""
                    if (url.isNotEmpty()) {
                        navigateRoute("/dynamic/h5", RouteHelper.createUrlBundle(url))
                    }
                } else {
                    ToastUtil.instance.showMessage(msg)
                    LogUtil.instance.logThrowable(error)
                }
            }
        }
    }

    override fun onPlusClick(position: Int, sku: Sku) {
        launch {
            // "3" becomes 4; a null or unparsable buyNum counts as 1, giving 2.
            val num = (try {
                sku.buyNum?.toInt()
            } catch (e: Exception) {
                1
            } ?: 1) + 1 // 增加后的数量
            with(CartApi.editCartNum(sku.productSkuId ?: "", sku.activityId?: "", num.toString())) {
                if (isSuccess) {
                    // A successful call with a falsy result is treated as out of stock and shows
                    // the inventory dialog instead of a toast.
                    if (result?.result.isTruthy()) {
                        // 刷新数据
                        sku.buyNum = num.toString()
                        LogUtil.instance.logMessage("sku.buyNum : ${sku.buyNum}")
                        whiteBoard?.putString("CART_DETAIL_ADD", "CART_DETAIL_ADD")
                    } else {
                        showNoInventoryDialog(sku.name ?: "")
                    }
                } else {
                    error?.apply {
                        LogUtil.instance.logThrowable(this)
                    }

                    ToastUtil.instance.showMessage(msg)
                }
            }
        }
    }

    fun onStartConDown(position: Int, tvCountDown: AppCompatTextView?, startTime: String?, endTime: String?) {
        // Starts at most one job per position; a repeat call while a job is registered does
        // nothing.
        if (mCacheTextViewMap[position] == null) {
            mCacheTextViewMap[position] = launch(Dispatchers.IO) {
                while (true) {
                    // Re-checked on each pass so that removing the entry from the map ends the
                    // loop.
                    if (mCacheTextViewMap[position] != null) {
                        val model = CountDownHelper.getCountDownModel(startTime, endTime)

                        var sec = model?.second ?: 0

                        val spannable = getNormalCountDownStyle(model)

                        // The countdown is computed on the IO dispatcher, but the view is only
                        // written on Main.
                        withContext(Dispatchers.Main) {
                            tvCountDown?.text = spannable
                        }

                        // 延迟到下一分钟
                        delay(((60 - sec) * 1000).toLong())

                        delay(1000)
                    } else {
                        // 倒计时已移除，结束
                        return@launch
                    }
                }
            }
        }
    }

    fun removeTimeCountDown(pos: Int) {
        // Cancels the job and removes its key, so a later onStartConDown for this position can
        // start a new one.
        mCacheTextViewMap[pos]?.cancel()
        mCacheTextViewMap.remove(pos)
    }

    fun showCouponListDialog(goods: Goods) {
        // A coupon received in the dialog is announced on the whiteboard under "CART_GET_COUPON".
        CouponGetDialog(context, goods.activityId ?: "").run {
            receiveListener = object : CouponGetDialog.ReceiveListener {
                override fun onReceived() {
                    whiteBoard?.putString("CART_GET_COUPON", "CART_GET_COUPON")
                }
            }
            show()
        }
    }

    /**
     * The agent is passed as both the brand listener and the goods item interface, so every cell
     * callback lands in this class.
     */
    override fun initCellInterface(): SCBrandGoodsCell = SCBrandGoodsCell(context, this, this)
}
