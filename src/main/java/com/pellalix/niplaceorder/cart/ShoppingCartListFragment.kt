/*
 * Shows the shopping cart. It fetches the cart detail, publishes it on the whiteBoard for the
 * agent list to render, and keeps the bottom bar's select-all icon, total price and settle/delete
 * button in step with the selection flags stored on the goods and SKU objects. Agents report
 * changes through whiteBoard keys, and each report leads to a recomputation from those shared
 * flags. In manage mode the bottom button checks stock and opens order confirmation. In edit mode
 * it deletes the selected SKUs after a dialog and then reloads the cart.
 */
package com.pellalix.niplaceorder.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.agent.CartAgentListConfig
import app.api.business.CartApi
import app.effect.isTruthy
import app.effect.observeEvent
import app.effect.visibility
import app.navigation.navigateFragment
import app.navigation.switchHomeTab
import app.util.colors.DimenUtils
import app.util.colors.TextViewUtils
import com.alibaba.fastjson.JSON
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.FragmentCartMainCartTabBinding
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.CartDetailResponse
import com.pellalix.viewmodel.business.model.ProductSkuInfo
import com.pellalix.viewmodel.business.viewmodel.CartViewModel
import com.evdalin.common.shield.fragment.AbsBaseFragment
import kotlinx.coroutines.launch
import me.gujun.android.span.span
import java.math.BigDecimal

/**
 * Renders its list through the agents returned by getAgentConfigs, which are attached to recyView
 * in onActivityCreated.
 */
class ShoppingCartListFragment : AbsBaseFragment() {

    /**
     * WhiteBoard keys shared with the cart agents. The SELECTED_ALL and UNSELECTED_ALL keys are
     * written with the key string itself as the value, so only the write acts as the signal.
     */
    companion object {
        const val CART_DETAIL_KEY = "CART_DETAIL"
        const val CART_DETAIL_MANAGE_STATUS_KEY = "CART_DETAIL_MANAGE_STATUS"
        const val CART_DETAIL_SKU_SELECTED_ALL_KEY = "CART_DETAIL_SKU_SELECTED_ALL"
        const val CART_DETAIL_UNSELECTED_ALL_KEY = "CART_DETAIL_UNSELECTED_ALL"
        const val CART_DETAIL_UNSELECTED_KEY = "CART_DETAIL_UNSELECTED"
        const val CART_DETAIL_SKU_SELECTED_KEY = "CART_DETAIL_SKU_SELECTED"
        const val CART_DETAIL_GOODS_SELECTED_KEY = "CART_DETAIL_GOODS_SELECTED"
        const val CART_DETAIL_GOODS_UNSELECTED_KEY = "CART_DETAIL_GOODS_UNSELECTED"
        const val CART_DETAIL_ADD_KEY = "CART_DETAIL_ADD"
        const val CART_DETAIL_REMOVE_KEY = "CART_DETAIL_REMOVE"
        const val CART_DETAIL_DEL_KEY = "CART_DETAIL_DEL"
    }

    /**
     * Assigned in onCreateView, so every other callback here relies on onCreateView having run
     * first.
     */
    private lateinit var binding: FragmentCartMainCartTabBinding

    /**
     * 数据源
     */
    private var cartDetail: CartDetailResponse? = null

    /**
     * 是否全选
     */
    private var allSelected = false

    /**
     * 是否全部没有选中
     */
    private var noneSelected = true

    /**
     * 总钱数
     */
    private var totalPrice = BigDecimal(0)

    /**
     * 是否不是从首页进入（控制返回按钮显示）
     */
    private var notFromHome = true


    /**
     * 当前管理模式
     * true:管理 false:编辑
     */
    private var manageMode = true
    /**
     * Scoped to the activity, so the cart count set here is shared with other fragments of the
     * same activity.
     */
    private val cartViewModel by lazy {
        ViewModelProvider(requireActivity())[CartViewModel::class.java]
    }

    /**
     * Defaults to showing the back button when no argument is passed. The empty layout stays up
     * until loadCart succeeds.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            notFromHome = bundle.getBoolean("CART_LIST_NOT_FROM_HOME", true)
        }
        binding.llToolbar.tvTitle.text = "购物车"
        binding.llToolbar.ivBack.visibility(notFromHome)
        binding.smartRefresh.setEnableRefresh(false)
        setCountText("0")
        // With cartDetail still null, this only sets the flags and texts: allSelected becomes true
        // and the total stays 0.
        setManageMode(manageMode)

        binding.tvManage.setOnClickListener {
            onManageClick(it)
        }

        binding.layoutBottom.apply {
            updateSelectAllView()
            tvSelectAll.setOnClickListener {
                onSelectAllClick(it)
            }
            btSettlementDelete.setOnClickListener {
                onSettleOrDeleteClick(it)
            }
            // Same layout as updateCostMoney, but with a fixed two-decimal zero until a real total
            // is computed.
            tvPrice.text = span {
                span("合计:") {
                    textSize = DimenUtils.toPx(14)
                }
                span(" ")
                span("¥ 0.00") {
                    textSize = DimenUtils.toPx(20)
                }
            }
        }
        binding.btnHome.setOnClickListener {
            onBackClick(it)
        }
        binding.btnRetry.setOnClickListener {
            onRefreshClick(it)
        }
        showEmptyState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCartMainCartTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onViewCreated, so binding is ready before the agent container is set and the
     * whiteBoard events are subscribed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setAgentContainerView(binding.recyView)
        initEvents()
    }

    /**
     * Fetches only while no cart has loaded yet. Later reloads come from the Refresh event, the
     * address event, the retry button or a successful delete.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (cartDetail == null) {
            loadCart()
        }
    }

    override fun getAgentConfigs(): ArrayList<AgentListConfig> {
        return arrayListOf(CartAgentListConfig())
    }

    /**
     * Runs in a coroutine. On success it stores the cart, updates the count and the view model,
     * chooses between the empty layout and the list, resets to manage mode and publishes the data.
     * On failure it shows the retry state.
     */
    private fun loadCart() {
        launch {
            val result = CartApi.getCartDetail()
            if (result.isSuccess) {
                cartDetail = result.result
                val totalCount: String = result.result?.totalCount ?: "0"
                setCountText(totalCount)
                try {
                    // A count that is not an integer, such as an empty string, resets the shared
                    // count to 0 instead of failing the load.
                    cartViewModel.setShoppingCartCount(totalCount.toInt())
                } catch (_: Exception) {
                    cartViewModel.setShoppingCartCount(0)
                }

                // An empty cart needs both lists empty. If only loseList has items, the list still
                // shows, but the bottom bar is hidden because there is nothing to settle.
                if (cartDetail?.goodsList.isNullOrEmpty() && cartDetail?.loseList.isNullOrEmpty()) {
                    showEmptyState()
                } else {
                    binding.layoutEmpty visibility false
                    binding.layoutBottom.root visibility !cartDetail?.goodsList.isNullOrEmpty()
                }


                // A reload always returns to manage mode. setManageMode selects the flags on the
                // same objects that are published on the next line.
                manageMode = true
                //切换到管理模式
                setManageMode(manageMode)

                whiteBoard?.putParcelable(CART_DETAIL_KEY, result.result)
                // Runs selectAll again after the data is on the whiteBoard, so the select-all
                // signal reaches agents that already hold the new cart.
                selectAll()
            } else {
                ToastUtil.showMessage(result.msg)
                showEmptyState(true)
            }
            // Called on both success and failure.
            binding.smartRefresh.finishRefresh()
        }
    }

    /**
     * If whiteBoard is null, no agent event is subscribed and only the address refresh event
     * works. Each selection event recalculates the price and flags. Add, remove and delete also
     * recount the items.
     */
    private fun initEvents() {
        whiteBoard?.let {
            //取消选中事件
            it.getObservable(CART_DETAIL_UNSELECTED_KEY)
                ?.subscribe(fun(it: Any?) {
                    onRecalcEvent(it)
                })
            //商品选中事件
            it.getObservable(CART_DETAIL_SKU_SELECTED_KEY)
                ?.subscribe(fun(it: Any?) {
                    onRecalcEventAlt(it)
                })
            //订单商品全部选中
            it.getObservable(CART_DETAIL_GOODS_SELECTED_KEY)
                ?.subscribe(fun(it: Any?) {
                    onGoodsSelectedEvent(it)
                })
            //订单全部取消选中
            it.getObservable(CART_DETAIL_GOODS_UNSELECTED_KEY)
                ?.subscribe(fun(it: Any?) {
                    onGoodsUnselectedEvent(it)
                })
            //加入购物车
            it.getObservable(CART_DETAIL_ADD_KEY)
                ?.subscribe(fun(it: Any?) {
                    onSelectionChangedEvent(it)
                })
            //删除购物车
            it.getObservable(CART_DETAIL_REMOVE_KEY)
                ?.subscribe(fun(it: Any?) {
                    onUnselectedEvent(it)
                })
            it.getObservable(CART_DETAIL_DEL_KEY)
                ?.subscribe(fun(it: Any?) {
                    onRecalcAndCountEvent(it)
                })

            it.getObservable("Refresh")
                ?.subscribe(fun(it: Any?) {
                    onReloadEvent(it)
                })
        }
        observeEvent("EVENT_ADDRESS_CART_REFRESH") {
            loadCart()
        }
    }


    /**
     * 初始化、没有数据或加载失败时调用
     */
    private fun showEmptyState(flag: Boolean = false) {
        binding.layoutBottom.root visibility false
        binding.layoutEmpty visibility true
        binding.apply {
            if (flag) {
                tvInfo.text = "加载失败，请重新加载~"
            } else {
                tvInfo.text = "购物车空空如也，快去挑选吧 ~"
            }
            TextViewUtils.setDrawableTop(tvInfo, R.drawable.icon_gwc_kong)
            btnHome visibility !flag
            btnRetry visibility flag
        }
    }

    /**
     * true shows settle and selects every item that can be bought. false shows delete and clears
     * every selection.
     */
    private fun setManageMode(mode: Boolean) {
        if (mode) {
            binding.tvManage.text = "管理"
            binding.layoutBottom.btSettlementDelete.text = "结算"
            //全部选中
            selectAll()
        } else {
            binding.tvManage.text = "完成"
            binding.layoutBottom.btSettlementDelete.text = "删除"
            //取消全部选中
            unselectAll()
        }

        // Reads the field, not the parameter. Every caller passes the field, so the price hides
        // only in edit mode.
        binding.layoutBottom.tvPrice.visibility =
            if (!manageMode) View.INVISIBLE else View.VISIBLE

        // Publishes the mode so agents can tell whether a tap means buying or deleting.
        whiteBoard?.putBoolean(CART_DETAIL_MANAGE_STATUS_KEY, mode)
    }

    /**
     * 点击管理
     */
    private fun onManageClick(v: View) {
        manageMode = !manageMode
        setManageMode(manageMode)
    }


    /**
     * 点击全选
     */
    private fun onSelectAllClick(v: View) {
        // Acts on the last computed allSelected, which recalculate keeps current after each agent
        // event.
        if (allSelected) {
            unselectAll()
        } else {
            selectAll()
        }
    }

    /**
     * 点击删除或者结算
     */
    private fun onSettleOrDeleteClick(v: View) {
        // Manage mode settles the selected SKUs and edit mode deletes them.
        if (manageMode) {
            //管理模式--结算
            launch {
                val productSkuList = arrayListOf<ProductSkuInfo>()
                cartDetail?.goodsList?.forEach { goodsInfo ->
                    goodsInfo.skuList?.forEach {
                        if (it.isSelected) {
                            productSkuList.add(
                                ProductSkuInfo(
                                    it.activityId,
                                    it.productSkuId,
                                    it.buyNum,
                                    it.price
                                )
                            )
                        }
                    }
                }
                // With nothing selected, it returns without a message. The button is normally
                // disabled in this state by updateSelectAllView.
                if (productSkuList.isEmpty()) {
                    return@launch
                }
                // The server stock check must succeed, return a body, and have a truthy inner
                // result before the order page opens. Otherwise the error is logged and the server
                // message is shown.
                val result = CartApi.checkSurplusNumList(productSkuList)
                if (result.isSuccess && result.result != null && result.result?.result.isTruthy) {
                    val bundle = Bundle()
                    // The selected SKUs travel to the order page as one JSON string rather than as
                    // parcelables.
                    bundle.putString("productSkuInfo", JSON.toJSONString(productSkuList))
                    bundle.putBoolean("isPayOrder", true)
                    bundle.putBoolean("isFromCart", true)
                    this@ShoppingCartListFragment.navigateFragment("/order/confirm", bundle)
                } else {
                    result.error?.let {
                        LogUtil.logThrowable(it)
                    }
                    ToastUtil.showMessage(result.msg)
                }
            }
        } else {
            //编辑模式--删除
            deleteSelected()
        }
    }

    /**
     * 切换到首页 Tab
     */
    private fun onBackClick(v: View) {
        this.switchHomeTab()
    }

    /**
     * 刷新按钮点击【error】
     */
    private fun onRefreshClick(v: View) {
        loadCart()
    }

    /**
     * 取消选中
     */
    private fun onRecalcEvent(it: Any?) {
        // Agent event handlers. The payload is ignored, because each handler re-reads the flags
        // from cartDetail.
        recalculate()
    }

    /**
     * 购物项选中
     */
    private fun onRecalcEventAlt(it: Any?) {
        recalculate()
    }

    /**
     * 选中整个 Sku 列表
     */
    private fun onGoodsSelectedEvent(it: Any?) {
        recalculate()
    }

    /**
     * 取消选中 Sku 列表
     */
    private fun onGoodsUnselectedEvent(it: Any?) {
        recalculate()
    }

    /**
     * 加入购物车
     */
    private fun onSelectionChangedEvent(it: Any?) {
        // Add changes buyNum, so the item count is rebuilt as well as the price.
        recalculate()
        updateCount()
    }

    /**
     * 删除购物车
     */
    private fun onUnselectedEvent(it: Any?) {
        recalculate()
        updateCount()
    }


    /**
     * 与 [onSelectionChangedEvent] & [onUnselectedEvent] 相同
     */
    private fun onRecalcAndCountEvent(it: Any?) {
        recalculate()
        updateCount()
    }

    private fun onReloadEvent(it: Any?) {
        loadCart()
    }


    /**
     * Selects goods for the current mode and rebuilds the total price from scratch.
     */
    private fun selectAll() {
        totalPrice = BigDecimal(0)
        cartDetail?.goodsList?.forEach { goodsInfo ->
            // 商品尚未到开售时间
            val flag =
                (goodsInfo.startTime?.toLong() ?: 0L) > System.currentTimeMillis() / 1000

            // Only manage mode leaves items that are not yet on sale unselected, so they cannot be
            // settled. Edit mode selects them so they can still be deleted.
            if ((manageMode && flag)) {
                goodsInfo.isSelected = false
                goodsInfo.skuList?.forEach { sku ->
                    sku.isSelected = false
                }
            } else {
                goodsInfo.isSelected = true
                goodsInfo.skuList?.forEach { sku ->
                    sku.isSelected = true
                    //管理模式下累计价格
                    if (manageMode && !sku.price.isNullOrEmpty() && !sku.buyNum.isNullOrEmpty()) {
                        try {
                            totalPrice = totalPrice.add(
                                BigDecimal(sku.price).multiply(BigDecimal(sku.buyNum))
                            )
                        } catch (e: Exception) {
                            LogUtil.logThrowable(e)
                        }
                    }
                }
            }
        }
        // Set to true even when items not yet on sale were left unselected, which matches
        // updateAllSelected skipping them.
        allSelected = true
        noneSelected = false
        updateSelectAllView()
        updateCostMoney()
        whiteBoard?.putString(CART_DETAIL_SKU_SELECTED_ALL_KEY, CART_DETAIL_SKU_SELECTED_ALL_KEY)
    }


    private fun unselectAll() {
        cartDetail?.goodsList?.forEach { goodsInfo ->
            goodsInfo.isSelected = false
            goodsInfo.skuList?.forEach { sku ->
                sku.isSelected = false
            }
        }
        totalPrice = BigDecimal(0)
        allSelected = false
        noneSelected = true
        updateCostMoney()
        updateSelectAllView()
        whiteBoard?.putString(CART_DETAIL_UNSELECTED_ALL_KEY, CART_DETAIL_UNSELECTED_ALL_KEY)
    }


    /**
     * Rebuilds the total from the shared flags. Only selected SKUs count, and only in manage mode,
     * so the edit-mode total is always 0.
     */
    private fun recalculate() {
        var totalPriceTemp = BigDecimal(0)
        cartDetail?.goodsList?.let { orders ->
            orders.forEach { goods ->
                goods.skuList?.let { list ->
                    list.forEach { sku ->
                        //仅在管理模式下累计选中项的价格
                        if (sku.isSelected && manageMode) {
                            val price = sku.price
                            val count = sku.buyNum
                            if (!price.isNullOrEmpty() && !count.isNullOrEmpty()) {
                                try {
                                    totalPriceTemp =
                                        totalPriceTemp + (BigDecimal(price).multiply(BigDecimal(count)))
                                } catch (e: Exception) {
                                    LogUtil.logThrowable(e)
                                }
                            }
                        }
                    }
                }
            }
        }
        totalPrice = totalPriceTemp
        // Must come before updateNoneSelected, which short-circuits on allSelected.
        updateAllSelected()
        updateNoneSelected()
        updateSelectAllView()
        updateCostMoney()
    }

    /**
     * Stops at the first selected SKU found. With no goodsList, noneSelected keeps its previous
     * value.
     */
    private fun updateNoneSelected() {
        if (allSelected) {
            noneSelected = false
        } else {
            cartDetail?.goodsList?.let { orders ->
                orders.forEach { goods ->
                    goods.skuList?.let { list ->
                        list.forEach { sku ->
                            if (sku.isSelected) {
                                noneSelected = false
                                return
                            }
                        }
                    }
                }
                // Reached only when no SKU is selected, including when goodsList is empty.
                noneSelected = true
            }
        }
    }

    /**
     * Any unselected SKU clears allSelected and returns early. In manage mode, items not yet on
     * sale are skipped. An empty goodsList counts as all selected, and a null one leaves the flag
     * unchanged.
     */
    private fun updateAllSelected() {
        cartDetail?.goodsList?.let { orders ->
            for (goods in orders) {
                // 商品尚未到开售时间
                val flag =
                    (goods.startTime?.toLong() ?: 0L) > System.currentTimeMillis() / 1000

                if ((manageMode && flag)) {
                    continue
                }
                goods.skuList?.let { list ->
                    for (sku in list) {
                        if (!sku.isSelected) {
                            allSelected = false
                            return
                        }
                    }
                }
            }
            allSelected = true
        }
    }


    /**
     * Collects selected SKU ids in reverse list order, skipping null or empty ids. When nothing is
     * collected, no dialog opens.
     */
    private fun deleteSelected() {
        val deleteList = ArrayList<String>()
        cartDetail?.goodsList?.let { orders ->
            for (goods in orders.asReversed()) {
                goods.skuList?.let { skuList ->
                    for (sku in skuList.asReversed()) {
                        if (sku.isSelected) {
                            sku.productSkuId?.let {
                                if (it.isNotEmpty()) {
                                    deleteList.add(it)
                                }
                            }
                        }
                    }
                }
            }
        }
        if (deleteList.isEmpty()) {
            return
        }
        val dialog = NormalDialog(requireContext())
        dialog.setContent("您确定要删除这些商品？")
        dialog.setConfirmBtnText("删除")
        dialog.setConfirmListener {
            launch {
                val result = CartApi.deleteCart(deleteList)
                if (result.isSuccess && result.result?.result.isTruthy) {
                    // Reloading replaces cartDetail and returns the screen to manage mode with
                    // everything selected.
                    loadCart()
                } else {
                    result.error?.let {
                        LogUtil.logThrowable(it)
                    }
                    ToastUtil.showMessage(result.msg)
                }
            }
        }
        dialog.show()
    }

    /**
     * The total prints with the BigDecimal's own scale, so 12.50 × 2 shows 25.00 and a zero total
     * shows 0.
     */
    private fun updateCostMoney() {
        val costText = span {
            span("合计:") {
                textSize = DimenUtils.toPx(14)
            }
            span(" ")
            span("¥ $totalPrice") {
                textSize = DimenUtils.toPx(20)
            }
        }
        costText.build()
        binding.layoutBottom.tvPrice.text = costText
    }

    private fun updateSelectAllView() {
        binding.layoutBottom.tvSelectAll.apply {
            TextViewUtils.setDrawableLeft(
                this, if (allSelected) {
                    R.drawable.icon_select_sel
                } else {
                    R.drawable.icon_select_nor
                }
            )
        }
        // Disabling the button when nothing is selected keeps settle and delete from running on an
        // empty selection.
        binding.layoutBottom.btSettlementDelete.isEnabled = !noneSelected
    }


    /**
     * Adds buyNum across all SKUs whether selected or not, skipping values that are not integers.
     * Example: buyNum values "2", "3" and "x" give 5. Unlike loadCart, it does not update the view
     * model count.
     */
    private fun updateCount() {
        var totalCount = 0
        cartDetail?.goodsList?.forEach { goodsInfo ->
            goodsInfo.skuList?.forEach { sku ->
                sku.buyNum?.let { buyNum ->
                    if (buyNum.isNotEmpty()) {
                        try {
                            totalCount += buyNum.toInt()
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
        setCountText("$totalCount")
    }

    private fun setCountText(total: String) {
        binding.tvGoodsCount.text = "共${total}件商品"
    }

}
