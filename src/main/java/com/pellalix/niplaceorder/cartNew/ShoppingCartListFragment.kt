/*
 * Shows the shopping cart as an agent-driven list. The agents from CartAgentListConfig fill the
 * recycler view and report user actions through the whiteBoard. Most of those actions copy the
 * selection map of CartDetailViewModel (cartId to productSkuId), change the copy and send it to
 * updateCart, and renderCart then redraws the count, empty state, totals and select-all state. A
 * manage mode switches the bottom button between settlement and delete, and while it is on, goods
 * selection changes only locally. The binding is inflated in onCreateView, and the later lifecycle
 * callbacks rely on it being set there first.
 */
package com.pellalix.niplaceorder.cartNew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.effect.isTruthy
import app.effect.observeEvent
import app.effect.setVisible
import app.navigation.navigateFragment
import app.navigation.switchHomeTab
import base.shop.agent.config.CartAgentListConfig
import app.api.business.CartApi
import app.util.colors.dpToPx
import app.util.colors.TextViewUtils
import com.alibaba.fastjson.JSON
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.niplaceorder.databinding.FragmentCartMainCartTabNewBinding
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.Goods
import com.pellalix.viewmodel.business.model.ProductSkuInfo
import com.pellalix.viewmodel.business.model.Sku
import com.pellalix.viewmodel.business.viewmodel.CartViewModel
import com.evdalin.common.shield.fragment.AbsBaseFragment
import kotlinx.coroutines.launch
import me.gujun.android.span.span
import com.pellalix.niplaceorder.R

class ShoppingCartListFragment : AbsBaseFragment() {
    companion object {}

    /**
     * The agents from this config draw the cart rows into the recycler view passed to
     * setAgentContainerView.
     */
    override fun getAgentListConfigs(): ArrayList<AgentListConfig> {
        return arrayListOf(CartAgentListConfig())
    }

    private lateinit var binding: FragmentCartMainCartTabNewBinding

    /**
     * Fragment-scoped state: the last cart response, the selected skus, the totals and the
     * manage-mode flag.
     */
    private val _viewModel: CartDetailViewModel by lazy {
        ViewModelProvider(this).get(CartDetailViewModel::class.java)
    }
    /**
     * Activity-scoped, so the cart count set in renderCart is shared with other fragments of the
     * same activity.
     */
    private val _cartViewModel: CartViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CartViewModel::class.java)
    }
    /**
     * Read from the arguments in onViewCreated, with true as the default; it decides whether the
     * back arrow is shown.
     */
    private var cartListNotFromHome = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding is already initialized; the whiteBoard subscriptions
        // are also registered here, only once.
        setAgentContainerView(binding.recyclerView)
        initEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCartMainCartTabNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // A null response means no cart has been loaded yet, so a full load runs; otherwise the
        // prices are recomputed for a snapshot of the current selection each time the fragment
        // becomes visible again.
        when (_viewModel.response) {
            null -> {
                // Pull-to-refresh is disabled, so this only shows the refresh header; renderCart
                // closes it with finishRefresh.
                binding.smartRefresh.autoRefresh()
                initData()
            }
            else -> {
                launch {
                    val shoppingCartGoodsSKusMap = HashMap<String, String>()
                    shoppingCartGoodsSKusMap.putAll(_viewModel.selectedSkus)
                    computeMoney(shoppingCartGoodsSKusMap)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cartListNotFromHome = arguments?.getBoolean("CART_LIST_NOT_FROM_HOME", true) ?: true
        // A placeholder count until the first renderCart replaces it.
        updateCountText("0")

        binding.toolbar.tvTitle.text = "购物车"
        binding.toolbar.ivBack.setVisible(cartListNotFromHome)

        binding.smartRefresh.setEnableRefresh(false)

        updateManageMode(false)
        binding.tvManage.setOnClickListener {
            onManageToggle(it)
        }

        binding.bottomCell.let { bottomBinding ->
            bottomBinding.tvSelectAll.setOnClickListener {
                onSelectAllClick(it)
            }
            bottomBinding.btSettlementDelete.setOnClickListener {
                onDeleteClick(it)
            }
            // An initial zero total; updateCostMoney rebuilds this text after each render.
            bottomBinding.tvPrice.text = span {
                span("合计:") {
                    textSize = dpToPx(14)
                }
                span(" ")
                span("¥ 0.00") {
                    textSize = dpToPx(20)
                }
            }
        }

        binding.btnHome.setOnClickListener {
            onNavigateClick(it)
        }
        binding.btnRetry.setOnClickListener {
            onRetryClick(it)
        }
        // The empty state stays up until renderCart finds goods and hides it.
        showEmptyState()

    }

    /**
     * Leaving manage mode calls syncGoodsSelected, so the goods flags that were flipped locally in
     * manage mode line up with selectedSkus again.
     */
    private fun onManageToggle(it: View?) {
        _viewModel.toggleManageMode()
        if (!_viewModel.isManageMode) {
            _viewModel.syncGoodsSelected()
        }
        updateManageMode(_viewModel.isManageMode)
    }

    private fun onSelectAllClick(it: View?) {
        // The same control toggles: when every valid sku is selected it clears the selection,
        // otherwise it selects all.
        if (_viewModel.isAllValidSelected()) {
            unselectAll()
        } else {
            selectAll()
        }
    }

    /**
     * The one bottom button settles the order outside manage mode and deletes in manage mode.
     */
    private fun onDeleteClick(it: View?) {
        if (!_viewModel.isManageMode) {
            // settle the selected skus: check the stock, then open the order confirmation
            launch {
                val skuInfoList = ArrayList<ProductSkuInfo>()
                // Walks group, goods and sku and keeps each sku whose cartId is in selectedSkus;
                // loseList entries are never collected.
                _viewModel.response?.goodsGroups?.forEach { group ->
                    group.goodsList?.forEach { goods ->
                        goods.skuList?.forEach { sku ->
                            if (_viewModel.selectedSkus.containsKey(sku.cartId)) {
                                skuInfoList.add(ProductSkuInfo(sku.activityId, sku.productSkuId, sku.buyNum, sku.price))
                            }
                        }
                    }
                }
                // With nothing selected the button does nothing and gives no message.
                if (skuInfoList.isEmpty()) {
                    return@launch
                }
                val checkResponse = CartApi.checkSurplusNumList(skuInfoList)
                // Goes to order confirmation only when the request succeeds and the nested result
                // is truthy; any other response logs the error and toasts the server message.
                if (checkResponse.isSuccess && checkResponse.result?.result?.isTruthy() == true) {
                    val bundle = Bundle()
                    // The chosen skus travel to the confirmation page as a fastjson string.
                    bundle.putString("productSkuInfo", JSON.toJSONString(skuInfoList))
                    bundle.putBoolean("isPayOrder", true)
                    bundle.putBoolean("isFromCart", true)
                    navigateFragment("/order/confirm", bundle)
                } else {
                    checkResponse.error?.apply {
                        LogUtil.logThrowable(this)
                    }
                    ToastUtil.showMessage(checkResponse.msg)
                }
            }
        } else {
            deleteMultiGoods()
        }
    }

    private fun onNavigateClick(it: View?) {
        switchHomeTab()
    }

    private fun onRetryClick(it: View?) {
        initData()
    }


    /**
     * Sets the labels for the mode and hides the total with INVISIBLE, so the bottom bar keeps its
     * layout. The discount line shows only outside manage mode when a discount exists, and the
     * mode is written to the whiteBoard so the agents can follow it.
     */
    private fun updateManageMode(manage: Boolean) {
        when (manage) {
            true -> {
                binding.tvManage.text = "完成"
                binding.bottomCell.btSettlementDelete.text = "删除"
            }
            false -> {
                binding.tvManage.text = "管理"
                binding.bottomCell.btSettlementDelete.text = "结算"
            }
        }
        binding.bottomCell.tvPrice.visibility = if (manage) View.INVISIBLE else View.VISIBLE
        binding.bottomCell.tvReducePrice.visibility = if (!manage && _viewModel.totalDiscount.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        whiteBoard?.putBoolean("CART_DETAIL_MANAGE_STATUS", manage)
    }

    /**
     * needLoading chooses between a loading dialog and a silent reload; both paths call updateCart
     * with no selection argument and then render.
     */
    private fun initData(needLoading: Boolean = true) {
        launch {
            if (needLoading) {
                showLoading("优惠计算中")
                _viewModel.updateCart()
                dismissLoading()
                renderCart()
            } else {
                _viewModel.updateCart()
                renderCart()
            }
        }
    }

    /**
     * networkError picks the message and shows either the retry button or the go-shopping button,
     * never both.
     */
    private fun showEmptyState(networkError: Boolean = false) {


        binding.bottomCell.root.setVisible(false)
        binding.layoutEmpty.setVisible(true)

        binding.tvInfo.text =
            if (networkError) "加载失败，请重新加载~" else "购物车空空如也，快去挑选吧 ~"
        TextViewUtils.setDrawableTop(binding.tvInfo, R.drawable.icon_gwc_kong)
        binding.btnHome.setVisible(!networkError)
        binding.btnRetry.setVisible(networkError)
        // The empty click listener makes the bottom root clickable, so taps on it are consumed and
        // do nothing.
        binding.bottomCell.let { bottomBinding ->
            bottomBinding.root.setOnClickListener {//禁止点击
            }
        }
    }


    /**
     * 计算购物车金额
     */
    private fun computeMoney(pre: HashMap<String, String>) {
        // pre is the proposed selection; the view model recomputes prices for it, and the result
        // is then drawn.
        launch {
            showLoading("优惠计算中")
            _viewModel.updateCart(pre)
            dismissLoading()
            renderCart()
        }
    }

    /**
     * On success it updates the count, the shared cart count, the list or empty state, the totals
     * and the mode; on failure it toasts and shows the retry state. Either way it ends by
     * refreshing select-all and closing the refresh header.
     */
    private fun renderCart() {
        when (_viewModel.success) {
            true -> {
                updateCountText(_viewModel.totalCount.toString())
                _cartViewModel.setShoppingCartCount(_viewModel.totalCount)

                val isCartEmpty = _viewModel.response?.goodsGroups.isNullOrEmpty() &&
                        _viewModel.response?.loseList.isNullOrEmpty()
                when (isCartEmpty) {
                    true -> {
                        showEmptyState()
                    }
                    false -> {
                        binding.layoutEmpty.setVisible(false)
                        binding.bottomCell.root.setVisible(_viewModel.response?.goodsGroups.isNullOrEmpty().not())
                    }
                }
                updateCostMoney()
                updateManageMode(_viewModel.isManageMode)
                whiteBoard?.putBoolean("CART_DETAIL", true)
            }
            false -> {
                ToastUtil.showMessage(_viewModel.message)
                showEmptyState(true)
            }
        }


        updateSelectAllState()
        binding.smartRefresh.finishRefresh()
    }

    /**
     * The settlement or delete button is disabled while the selection is empty.
     */
    fun updateSelectAllState() {
        binding.bottomCell.let { bottomBinding ->
            TextViewUtils.setLeftDrawable(bottomBinding.tvSelectAll, if (_viewModel.isAllValidSelected()) R.drawable.icon_select_sel else R.drawable.icon_select_nor)
            bottomBinding.btSettlementDelete.isEnabled = !_viewModel.isSelectedEmpty()
        }
    }

    fun updateCostMoney() {

        binding.bottomCell.let { bottomBinding ->
            bottomBinding.tvPrice.text = span {
                span("合计:") {
                    textSize = dpToPx(14)
                }
                span(" ")
                // The price string is parsed as a Float, and anything unparseable shows as 0. For
                // example "12.50" becomes "¥ 12.5" and "abc" becomes "¥ 0".
                val totalPrice = _viewModel.realTotalPrice.toFloatOrNull() ?: 0
                span("¥ $totalPrice") {
                    textSize = dpToPx(18)
                    textStyle = "bold"
                }
            }
            // An empty discount string hides the line; otherwise the line follows manage mode,
            // like updateManageMode.
            if (_viewModel.totalDiscount.isEmpty()) {
                bottomBinding.tvReducePrice.setVisible(false)
            } else {
                bottomBinding.tvReducePrice.setVisible(_viewModel.isManageMode.not())
                bottomBinding.tvReducePrice.text = "已优惠 ¥${_viewModel.totalDiscount}"
            }
        }


    }


    /**
     * For example "3" gives "共3件商品".
     */
    private fun updateCountText(it: String) {
        binding.tvGoodsCount.text = "共${it}件商品"
    }

    /**
     * Asks the view model to select every sku, then redraws and tells the agents through the
     * whiteBoard; the loading dialog is closed only after rendering.
     */
    fun selectAll() {
        launch {
            showLoading("优惠计算中")
            _viewModel.selectAll()
            renderCart()
            updateSelectAllState()
            updateCostMoney()
            whiteBoard?.putString("CART_DETAIL_SKU_SELECTED_ALL", "CART_DETAIL_SKU_SELECTED_ALL")
            dismissLoading()
        }
    }

    /**
     * Runs synchronously with no server recompute, clearing the local selection and redrawing the
     * totals and select-all state.
     */
    fun unselectAll() {
        _viewModel.clearSelection()
        updateCostMoney()
        updateSelectAllState()
        whiteBoard?.putString("CART_DETAIL_UNSELECTED_ALL", "CART_DETAIL_UNSELECTED_ALL")
    }

    private fun initEvent() {


        // With no whiteBoard, none of these subscriptions are made.
        whiteBoard?.let { board ->
            board.getObservable("CART_DETAIL_SKU_SELECTED")
                ?.subscribe { onSkuSelected(it) }
            board.getObservable("CART_DETAIL_GOODS_SELECTED")
                ?.subscribe { onGoodsSelected(it) }

            board.getObservable("CART_DETAIL_ADD")
                ?.subscribe { onCartAddEvent(it) }
            board.getObservable("CART_DETAIL_REMOVE")
                ?.subscribe { onCartRemoveEvent(it) }
            board.getObservable("CART_DETAIL_DEL")
                ?.subscribe { onDeleteEvent(it) }
            board.getObservable("CART_GET_COUPON")
                ?.subscribe { onCartChangedEvent(it) }
            board.getObservable("Refresh")
                ?.subscribe { onRefreshEvent(it) }
        }

        // An address change reloads the cart silently.
        observeEvent(this, "EVENT_ADDRESS_CART_REFRESH") {
            initData(false)
        }


    }

    /**
     * Toggles one sku in a copy of the selection, using an empty string for a null cartId or
     * productSkuId. For example, {A→1} with sku A becomes {}, and {} with sku A becomes {A→1},
     * before recomputing.
     */
    private fun onSkuSelected(event: Any?) {
        if (event is Sku) {
            val map = HashMap<String, String>()
            map.putAll(_viewModel.selectedSkus)
            if (map.containsKey(event.cartId)) {
                map.remove(event.cartId)
            } else {
                map[event.cartId ?: ""] = event.productSkuId ?: ""
            }
            computeMoney(map)
        }
    }

    /**
     * In manage mode it flips the goods flag and edits selectedSkus in place without pricing.
     * Otherwise it removes all of the goods' skus from a copy if the goods are selected, adds them
     * all if not, and recomputes.
     */
    private fun onGoodsSelected(event: Any?) {
        if (event is Goods) {
            if (_viewModel.isManageMode) {
                // in manage mode the selection only changes locally, no price computation
                event.isSelected = !event.isSelected
                event.skuList?.forEach { sku ->
                    if (event.isSelected) {
                        _viewModel.selectedSkus[sku.cartId ?: ""] = sku.productSkuId ?: ""
                    } else {
                        _viewModel.selectedSkus.remove(sku.cartId ?: "")
                    }
                }
                _viewModel.syncGoodsSelected()
                updateSelectAllState()
                whiteBoard?.putBoolean("CART_DETAIL_SELECTED_STATUS_CHANGE", true)
            } else {
                val map = HashMap<String, String>()
                map.putAll(_viewModel.selectedSkus)
                if (event.isSelected) {
                    event.skuList?.forEach { sku ->
                        map.remove(sku.cartId)
                    }
                } else {
                    event.skuList?.forEach { sku ->
                        map[sku.cartId ?: ""] = sku.productSkuId ?: ""
                    }
                }
                computeMoney(map)
            }
        }
    }

    /**
     * After a quantity increase, it refreshes the flags and select-all state, then recomputes
     * prices for the unchanged selection.
     */
    private fun onCartAddEvent(event: Any?) {
        val map = HashMap<String, String>()
        map.putAll(_viewModel.selectedSkus)
        _viewModel.syncGoodsSelected()
        updateSelectAllState()
        computeMoney(map)
    }

    /**
     * The same as the add handler: it refreshes the flags and recomputes prices for the current
     * selection.
     */
    private fun onCartRemoveEvent(event: Any?) {
        val map = HashMap<String, String>()
        map.putAll(_viewModel.selectedSkus)
        _viewModel.syncGoodsSelected()
        updateSelectAllState()
        computeMoney(map)
    }

    /**
     * Recomputes prices for the current selection after an agent deletes an item.
     */
    private fun onDeleteEvent(event: Any?) {
        val map = HashMap<String, String>()
        map.putAll(_viewModel.selectedSkus)
        computeMoney(map)
    }

    /**
     * Recomputes prices for the current selection, so a claimed coupon shows in the totals.
     */
    private fun onCartChangedEvent(event: Any?) {
        val map = HashMap<String, String>()
        map.putAll(_viewModel.selectedSkus)
        computeMoney(map)
    }

    /**
     * Reloads silently, without the loading dialog.
     */
    private fun onRefreshEvent(event: Any?) {
        initData(false)
    }

    /**
     * 删除购物车中的商品
     */
    fun deleteMultiGoods() {
        // Sends the map values (productSkuIds), not the cartIds, to deleteCart; with an empty
        // selection no dialog opens.
        val skuList = ArrayList<String>()
        skuList.addAll(_viewModel.selectedSkus.values)
        if (skuList.isEmpty()) {
            return
        }

        NormalDialog(requireContext()).apply {
            setContent("您确定要删除这些商品？")
            setConfirmBtnText("删除")
            // The delete request runs only after confirmation. Success reloads the cart with the
            // loading dialog, and failure logs the error and toasts the server message.
            setConfirmListener {
                launch {
                    //delete cart
                    val deletedCartResponse = CartApi.deleteCart(skuList)

                    //delete cart check whether success
                    if (deletedCartResponse.isSuccess && deletedCartResponse.result?.result.isTruthy()) {


                        //delete cart update cart detail
                        initData()
                    } else {
                        deletedCartResponse.error?.apply {
                            LogUtil.logThrowable(this)
                        }
                        ToastUtil.showMessage(deletedCartResponse.msg)
                    }
                }
            }
            show()
        }
    }

}
