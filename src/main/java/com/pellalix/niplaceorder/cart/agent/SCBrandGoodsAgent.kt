/*
 * Shows the cart's goods list and reacts to the cart item actions. The list is filled from the
 * "CART_DETAIL" whiteboard payload and drawn by SCBrandGoodsCell, which calls back into this agent
 * for select, delete, quantity, click and countdown events. Each action either calls CartApi or
 * UserCenterApi inside a coroutine, or publishes to the whiteboard. After a successful change the
 * action updates the shared Goods/Sku objects and calls updateAgentCell. goodsInCart and the
 * per-position countdown jobs are shared state, and both are reset whenever new cart data arrives.
 */
package com.pellalix.niplaceorder.cart.agent

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.api.business.CartApi
import app.util.CountDownHelper
import app.effect.StringUtils
import app.navigation.navigateRoute
import app.route.RouteHelper
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.shield.entity.ExposeAction
import com.dianping.shield.entity.PageDividerThemeParams
import com.pellalix.niplaceorder.cart.adapter.SCBrandGoodsAdapter
import com.pellalix.niplaceorder.cart.cell.SCBrandGoodsCell
import com.pellalix.popup.bottom_sheet.CouponGetDialog
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.CartDetailResponse
import com.pellalix.viewmodel.business.model.Goods
import com.pellalix.viewmodel.business.model.Sku
import com.evdalin.common.shield.agent.NBaseLightAgent
import com.evdalin.common.utils.getNormalCountDownStyle
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SCBrandGoodsAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<SCBrandGoodsCell>(fragment, bridge, pageContainer), SCBrandGoodsCell.BrandGoodsListener,
    SCBrandGoodsAdapter.ItemActionListener {

    /**
     * Holds one running countdown job per row position. A countdown loop keeps running only while
     * its own position is still a key here.
     */
    private val mCacheTextViewMap = ConcurrentHashMap<Int, Job>()

    // cache all goods in the cart
    val goodsInCart = arrayListOf<Goods>()
    /**
     * Set only from the "CART_DETAIL_MANAGE_STATUS" whiteboard value, and returned unchanged by
     * isManageStatus.
     */
    var isNotManagerStatus = true
        private set

    // clear the count down job
    private fun clearCacheCountDown() {
        // Cancelling before clearing stops the jobs right away. Clearing alone would let each loop
        // run until it next checks the map.
        mCacheTextViewMap.forEach {
            it.value.cancel()
        }
        mCacheTextViewMap.clear()
    }

    // show no inventory dialog
    private fun showNoInventoryDialog(brandName: String) {
        // Names longer than six characters are cut to six and given "...". For example, an
        // eight-character name becomes its first six characters plus "...".
        val brand = if (brandName.length > 6) brandName.substring(0, 6) + "..." else brandName
        NormalDialog(context).apply {
            setContent("商品“$brand”库存不足，去看看其他商品吧~")
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseViewCell.setOnItemClickListener { _, sectionPosition, _ ->
            if (sectionPosition < goodsInCart.size) {
                val goods = goodsInCart[sectionPosition]
                val bundle = Bundle()
                bundle.putString("activityId", goods.activityId)
                navigateRoute("/item/activity/detail", bundle)
            }
        }
        // set page divider theme param
        feature.setPageDividerTheme(PageDividerThemeParams.needLastFooter(false))
        // handle manager status
        subscribeWhiteBoard("CART_DETAIL_MANAGE_STATUS") {
            // Payloads that are not Boolean are ignored.
            if (it is Boolean) {
                isNotManagerStatus = it
                updateAgentCell()
            }
        }
        subscribeWhiteBoard("CART_DETAIL") {
            if (it is CartDetailResponse) {
                // The list is replaced, not merged. A null or empty goodsList leaves the cart
                // empty.
                goodsInCart.clear()
                it.goodsList?.let {
                    if (it.isNotEmpty())
                        goodsInCart.addAll(it)
                }
                // Countdown jobs are keyed by row position and would point at old rows, so they
                // are stopped before redrawing.
                clearCacheCountDown()
                updateAgentCell()
            }
        }

        subscribeWhiteBoard("CART_DETAIL_SKU_SELECTED_ALL") {
            updateAgentCell()
        }

        subscribeWhiteBoard("CART_DETAIL_UNSELECTED_ALL") {
            updateAgentCell()
        }
        // start expose
        feature.callExposeAction(ExposeAction.startExpose())
    }

    override fun onDestroy() {
        // The jobs are cancelled, but the map is not cleared here.
        mCacheTextViewMap.forEach {
            it.value.cancel()
        }
        super.onDestroy()
    }

    override fun isManageStatus(): Boolean {
        return isNotManagerStatus
    }

    override fun onGoodsSelectClick(position: Int, sku: Sku) {
        // The key depends on the sku's isSelected value at the moment of the click.
        whiteBoard?.putParcelable(
            if (sku.isSelected) "CART_DETAIL_SKU_SELECTED"
            else "CART_DETAIL_UNSELECTED",
            sku
        )
        updateAgentCell()
    }

    override fun onBrandSelectClick(sectionPosition: Int, rowPosition: Int, goods: Goods) {
        // The goods is published only; this path does not redraw.
        whiteBoard?.putParcelable(
            if (goods.isSelected) "CART_DETAIL_GOODS_SELECTED"
            else "CART_DETAIL_GOODS_UNSELECTED",
            goods
        )
    }

    override fun onDeleteClick(position: Int, sku: Sku, goods: Goods?) {
        NormalDialog(context).apply {
            setContent("您确定要删除这些商品？")
            setConfirmBtnText("删除")
            setConfirmListener {
                this@SCBrandGoodsAgent.launch {
                    var errorMsg = ""
                    // A null productSkuId is sent as an empty string.
                    val delResult = CartApi.deleteCart(listOf(sku.productSkuId ?: ""))
                    if (delResult.isSuccess && StringUtils.isTruthy(delResult.result?.result)) {
                        goods?.apply {
                            skuList?.let {
                                // This assumes skuList is an ArrayList. Removing the last sku
                                // drops the whole goods and stops all countdowns. Otherwise the
                                // goods counts as selected only if every remaining sku is
                                // selected.
                                val list = it as ArrayList<Sku>
                                list.remove(sku)
                                if (list.isEmpty()) {
                                    clearCacheCountDown()
                                    goodsInCart.remove(this)
                                } else {
                                    isSelected = list.all { item -> item.isSelected }
                                }
                            }
                        }
                        // Tells other whiteboard subscribers that a deletion happened.
                        whiteBoard?.putString(
                            "CART_DETAIL_DEL",
                            "CART_DETAIL_DEL"
                        )
                        (baseViewCell as SCBrandGoodsCell).getSelectedStates().clear()
                        updateAgentCell()
                        return@launch
                    }
                    // This is reached both when the request fails and when it succeeds with a
                    // result that StringUtils.isTruthy does not accept.
                    errorMsg = delResult.msg
                    delResult.error?.let { LogUtil.instance.logThrowable(it) }

                    ToastUtil.instance.showMessage(errorMsg)
                }
            }
            // Cancelling still redraws the cell.
            setCancelListener {
                updateAgentCell()
            }
            show()
        }
    }

    override fun onGoodsItemClick(position: Int, sku: Sku) {
        val bundle = Bundle()
        bundle.putString("activityId", sku.activityId)
        bundle.putString("itemId", sku.productId)
        // A null or non-numeric activityType falls back to 1.
        bundle.putInt("isDetonation", sku.activityType?.toIntOrNull() ?: 1)
        navigateRoute("/item/detail", bundle)
    }

    override fun onMJClick(sectionPosition: Int, rowPosition: Int) {
        launch {
            // On failure the message is shown and the error logged, and the empty URL that results
            // skips navigation.
            val url = UserCenterApi.getCommonInfo().let {
                if (it.isSuccess)
                    it.result?.item?.url_list?.manjian_rules_url ?: ""
                else {
                    ToastUtil.instance.showMessage(it.msg)
                    LogUtil.instance.logThrowable(it.error)
                    ""
                }
            }
            if (url.isNotEmpty()) {
                navigateRoute("/dynamic/h5", RouteHelper.createUrlBundle(url))
            }
        }
    }

    override fun onPlusClick(position: Int, sku: Sku) {
        launch {
            var errorMsg = ""
            // A buyNum of "3" sends 4. A null or non-numeric buyNum is treated as 1, so 2 is sent.
            val num = (sku.buyNum?.toIntOrNull()?.let { it } ?: 1) + 1
            val editResult = CartApi.editCartNum(sku.productSkuId ?: "", sku.activityId ?: "", "$num")
            // buyNum changes locally only after the server accepts the edit.
            if (editResult.isSuccess && StringUtils.isTruthy(editResult.result?.result)) {
                sku.buyNum = "$num"
                LogUtil.instance.logMessage("sku.buyNum : ${sku.buyNum}")
                whiteBoard?.putString(
                    "CART_DETAIL_ADD",
                    "CART_DETAIL_ADD"
                )
                updateAgentCell()
                return@launch
            }
            // A request that succeeds but does not return a truthy result opens the low-stock
            // dialog instead of a toast.
            if (editResult.isSuccess) {
                showNoInventoryDialog(sku.name ?: "")
            } else {
                errorMsg = editResult.msg
                editResult.error?.let { LogUtil.instance.logThrowable(it) }

                ToastUtil.instance.showMessage(errorMsg)
            }
        }
    }


    override fun onLessClick(position: Int, sku: Sku) {
        launch {
            var errorMsg = ""
            // A buyNum of "3" sends 2, and a missing one sends 0. This call passes an extra true
            // flag and publishes the same "CART_DETAIL_ADD" key as onPlusClick.
            val num = (sku.buyNum?.toIntOrNull()?.let { it } ?: 1) - 1
            val editResult = CartApi.editCartNum(sku.productSkuId ?: "", sku.activityId ?: "", "$num", true)
            if (editResult.isSuccess && StringUtils.isTruthy(editResult.result?.result)) {
                sku.buyNum = "$num"
                LogUtil.instance.logMessage("sku.buyNum : ${sku.buyNum}")
                whiteBoard?.putString(
                    "CART_DETAIL_ADD",
                    "CART_DETAIL_ADD"
                )
                updateAgentCell()
                return@launch
            }
            errorMsg = editResult.msg
            editResult.error?.let { LogUtil.instance.logThrowable(it) }
            ToastUtil.instance.showMessage(errorMsg)
        }
    }

    fun onStartConDown(position: Int, tvCountDown: AppCompatTextView?, startTime: String?, endTime: String?) {
        // At most one job is started per position. Later calls for the same position do nothing
        // until removeTimeCountDown or clearCacheCountDown removes it.
        if (mCacheTextViewMap[position] == null) {
            // The loop runs on Dispatchers.Default, so the text is switched to the main thread
            // before it is set.
            mCacheTextViewMap[position] = launch(Dispatchers.Default) {
                while (true) {
                    // The loop stops once its entry has been removed from the map.
                    if (mCacheTextViewMap[position] == null) break
                    val countDownModel = CountDownHelper.computeCountDown(
                        startTime,
                        endTime
                    )
                    // A null countdown model counts as 0 seconds.
                    val seconds = countDownModel?.second ?: 0
                    val buildText = getNormalCountDownStyle(countDownModel)
                    withContext(Dispatchers.Main) {
                        tvCountDown?.text = buildText
                    }
                    // With second = 45 the loop waits 15000 ms and then another 1000 ms before
                    // recomputing. With 0 it waits 61 seconds.
                    delay((60 - seconds) * 1000L)
                    delay(1000)
                }
            }
        }
    }

    fun removeTimeCountDown(pos: Int) {
        // Cancelling and then removing the entry frees the position, so onStartConDown can start a
        // new job there.
        mCacheTextViewMap[pos]?.cancel()
        mCacheTextViewMap.remove(pos)
    }

    override fun initCellInterface(): SCBrandGoodsCell {
        // This agent is passed twice, as both listener interfaces of the cell.
        return SCBrandGoodsCell(context, this, this)
    }

    fun showCouponListDialog(goods: Goods) {
        // A null activityId is passed to the dialog as an empty string.
        val activityId = goods.activityId ?: ""
        CouponGetDialog(context, activityId).show()
    }
}
