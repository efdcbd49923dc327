/*
 * Holds the shopping cart screen state: a cached cart response from CartApi, a selection per sku
 * and a manage (delete) mode, all published to the view through LiveData. Every user action copies
 * the cached response, edits the selection flags on the copy, and then either re-renders it
 * locally with applyCartResponse (manage mode) or sends the selected cart ids to
 * refreshShoppingCart, which reloads the cart from the server before rendering. applyCartResponse
 * is the one place that turns a response into the flat cell list, recomputes the brand and
 * select-all flags, and replaces the cached response. Quantity edits and deletions call the server
 * first and then refresh. The selected sku ids are saved to LocalRepository so that onPageVisible
 * can restore them.
 */
package com.pellalix.niplaceorder.shoppingcart.component

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import app.effect.StringUtils
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.BaseShoppingCartModelStyle
import com.pellalix.viewmodel.business.model.GoodsGroupResponse
import com.pellalix.viewmodel.business.model.GoodsResponse
import com.pellalix.viewmodel.business.model.ItemSelectInfo
import com.pellalix.viewmodel.business.model.LoseResponse
import com.pellalix.viewmodel.business.model.ShoppingCartBrandUIModel
import com.pellalix.viewmodel.business.model.ShoppingCartDiscountUIModel
import com.pellalix.viewmodel.business.model.ShoppingCartInvalidItemHead
import com.pellalix.viewmodel.business.model.ShoppingCartInvalidItemUIModel
import com.pellalix.viewmodel.business.model.ShoppingCartItemUIModel
import com.pellalix.viewmodel.business.model.ShoppingCartMarginHorizontalUIModel
import com.pellalix.viewmodel.business.model.ShoppingCartResponse
import com.pellalix.viewmodel.business.model.ShoppingCartSpaceUIModel
import com.pellalix.viewmodel.business.model.SkuResponse
import com.pellalix.viewmodel.room.LocalRepository
import app.cart.api.StatusChecks
import app.api.business.CartApi
import com.evdalin.common.base.BaseViewModel
import kotlinx.coroutines.launch
import me.gujun.android.span.span

/**
 * Selection is computed on a deep copy so that the cached response only changes once
 * applyCartResponse installs the edited copy.
 */
class ShoppingCartViewModel : BaseViewModel() {

    private val mItemCountLiveData by lazy { MutableLiveData<Int>() }
    val itemCount: LiveData<Int> get() = mItemCountLiveData

    private val mDeleteStatusLiveData by lazy { MutableLiveData<Boolean>() }
    val deleteStatus: LiveData<Boolean> get() = mDeleteStatusLiveData

    private val mSelectAllLiveData by lazy { MutableLiveData<Boolean>() }
    val selectAll: LiveData<Boolean> get() = mSelectAllLiveData

    private val mAllMoneyLiveData by lazy { MutableLiveData<String>() }
    val allMoney: LiveData<String> get() = mAllMoneyLiveData

    private val mDiscountMoneyLiveData by lazy { MutableLiveData<String>() }
    val discountMoney: LiveData<String> get() = mDiscountMoneyLiveData

    /**
     * Posted by setCellList after hidden cells have been filtered out, so the adapter never
     * receives cells whose shouldShow() is false.
     */
    private val mCellListLiveData by lazy { MutableLiveData<List<BaseShoppingCartModelStyle>>() }
    val cellList: LiveData<List<BaseShoppingCartModelStyle>> get() = mCellListLiveData

    /**
     * Last response passed to applyCartResponse. It stays null until the first successful load,
     * and every handler returns early while it is null.
     */
    private var cartResponse: ShoppingCartResponse? = null

    /**
     * Snapshot of the selected, non-flagged sku ids taken by syncSelection on entering manage
     * mode, compared again on leaving it.
     */
    var selectedSkuIds = mutableListOf<String>()
    /**
     * Changed only through setManageMode, which applyCartResponse calls with its own argument, so
     * each render also fixes the mode.
     */
    var manageMode = false
        private set

    fun postSelectAll(boolean: Boolean) {
        mSelectAllLiveData.postValue(boolean)
    }

    /**
     * Merges the selection held in memory with the one persisted by refreshShoppingCart, then
     * keeps only the skus that still exist in the fresh server response. For example, memory {s1},
     * storage {s1, s2} and a server cart of {s1, s3} give a refresh request with s1's cart id
     * only.
     */
    fun onPageVisible(context: Context) {
        viewModelScope.launch {
            showLoading(context, "优惠计算中")
            // An empty cart id string loads the whole cart. This response is only used to map sku
            // ids to current cart ids; refreshShoppingCart loads again with the selection.
            val response = CartApi.getShoppingCart("")
            if (!response.isSuccess) {
                dismissLoading()
                ToastUtil.instance.showMessage(response.msg)
                return@launch
            }
            val selectSkuIDs = mutableListOf<String>()
            // Reads the cached response before it is replaced, so on the first visit (cache null)
            // only the persisted ids count.
            cartResponse?.goodsGroups?.forEach {
                it.goodsList?.forEach {
                    it.skuList?.forEach {
                        if (it.isSelect) {
                            selectSkuIDs.add(it.productSkuId ?: "")
                        }
                    }
                }
            }
            selectSkuIDs.addAll(LocalRepository.getShoppingCartSelectSkuIdList())

            val remoteResponse = response.result
            val needIDs = selectSkuIDs.distinct()
            val needRefreshList = mutableListOf<ItemSelectInfo>()

            remoteResponse?.goodsGroups?.forEach {
                it.goodsList?.forEach {
                    it.skuList?.forEach {
                        if (needIDs.contains(it.productSkuId ?: "")) {
                            val info = ItemSelectInfo(it.cartId ?: "", it.productSkuId ?: "")
                            needRefreshList.add(info)
                        }
                    }
                }
            }
            refreshShoppingCart(context, needRefreshList)
        }
    }

    /**
     * The new state is the inverse of the flag that applyCartResponse last computed. Outside
     * manage mode, invalid items are always cleared and skus for which isValidTimestamp(startTime)
     * is true are forced off, so "select all" only ever picks skus that can be bought.
     */
    fun toggleSelectAll(context: Context) {
        val temp = cartResponse?.copy() ?: return
        val selectAll = (!temp.isSelect)

        temp.loseList?.forEach { it.isSelect = if (manageMode) (selectAll) else (false) }

        temp.goodsGroups?.forEach {
            it.goodsList?.forEach {
                it.skuList?.forEach {
                    it.isSelect = if (manageMode) (selectAll) else {
                        if (StatusChecks.isValidTimestamp(it.startTime)) (false) else (selectAll)
                    }
                }
            }
        }

        // Manage mode is a local, client-only selection. In normal mode the server is asked again
        // so totals and discounts match the new selection.
        if (manageMode) {
            applyCartResponse(temp, manageMode)
        } else {
            val info = collectSelectInfo(temp, manageMode)
            refreshShoppingCart(context, info)
        }
    }

    fun setManageMode(setting: Boolean) {
        manageMode = setting
        mDeleteStatusLiveData.postValue(setting)
    }

    fun setDiscountMoney(discountMoney: String) {
        mDiscountMoneyLiveData.postValue(discountMoney)
    }

    fun setItemCount(count: Int) {
        mItemCountLiveData.postValue(count)
    }

    /**
     * Keeps the original order and drops every cell whose shouldShow() is false, for example an
     * empty discount header.
     */
    fun setCellList(cellList: List<BaseShoppingCartModelStyle>) {
        val visibleList = mutableListOf<BaseShoppingCartModelStyle>()
        for (item in cellList) {
            if (item.shouldShow()) {
                visibleList.add(item)
            }
        }
        mCellListLiveData.postValue(visibleList)
    }

    fun setAllMoney(money: String) {
        mAllMoneyLiveData.postValue(money)
    }

    /**
     * In manage mode this deletes the checked skus and invalid items after a confirm dialog. In
     * normal mode it starts checkout unless the cart is empty.
     */
    fun doManager(context: Context, onConfirmCallback: (Bundle) -> Unit) {
        val temp = cartResponse?.copy()

        if (manageMode) {
            if (temp == null) return
            val deleteSkuIdList = mutableListOf<String>()

            temp.goodsGroups?.forEach {
                it.goodsList?.forEach {
                    it.skuList?.forEach {
                        if (it.isSelect) {
                            deleteSkuIdList.add(it.productSkuId ?: "")
                        }
                    }
                }
            }

            temp.loseList?.forEach {
                if (it.isSelect) {
                    deleteSkuIdList.add(it.productSkuId ?: "")
                }
            }

            // With nothing checked, no dialog appears and no request is sent.
            if (deleteSkuIdList.isNotEmpty()) {
                val dialog = NormalDialog(context)
                dialog.setContent("您确定要删除这些商品？")
                dialog.setConfirmBtnText("删除")
                dialog.setConfirmListener {
                    viewModelScope.launch {
                        showLoading(context)
                        // Gets the copy taken before the dialog opened, so selection changes made
                        // while the dialog is up are not included.
                        deleteManagedItemsRequest(deleteSkuIdList, this@ShoppingCartViewModel, context, temp)
                        dismissLoading()
                    }
                }
                dialog.show()
            }
        } else {
            viewModelScope.launch {
                showLoading(context, "优惠计算中")
                val total = temp?.totalCount ?: "0"
                // A missing or non-numeric totalCount counts as 0, so for example "abc" reaches
                // the empty-cart callback below.
                val count = total.toIntOrNull() ?: 0
                if (count <= 0) {
                    val bundle = Bundle()
                    // The callback receives a Bundle with "status" false and a "message" instead
                    // of checkout going ahead.
                    bundle.putBoolean("status", false)
                    bundle.putString("message", "购物车无商品，请先加购")
                    onConfirmCallback(bundle)
                    dismissLoading()
                    return@launch
                }
                temp?.let { applyCartResponse(it, manageMode) }
                dismissLoading()
                checkoutSelectedItems(this@ShoppingCartViewModel, temp, context, onConfirmCallback)
            }
        }
    }

    /**
     * Cell order is a leading space, then for each group a discount header (plus a margin if it is
     * shown), each brand followed by its sku cells with margins between brands, and a trailing
     * space. The invalid-item header and rows come last. Select-all is true when every counted sku
     * is selected; with nothing counted, 0 == 0 makes it true.
     */
    fun applyCartResponse(response: ShoppingCartResponse, manageMode: Boolean) {
        val cellList = mutableListOf<BaseShoppingCartModelStyle>()
        var selectValidCount = 0
        var totalValidCount = 0

        cellList.add(ShoppingCartSpaceUIModel())

        response.goodsGroups?.forEach {
            val discountItem = buildDiscountModel(it, manageMode)
            cellList.add(discountItem)

            if (discountItem.shouldShow()) {
                cellList.add(ShoppingCartMarginHorizontalUIModel(12, 0))
            }

            val itemList = it.goodsList ?: emptyList()
            itemList.forEachIndexed { index, brand ->
                // The activity type comes from the group, not from the brand
                val status = (it.activityType?.toIntOrNull()) ?: 1
                val brandItem = buildBrandModel(brand, manageMode, status == 1)
                val skuList = brand.skuList ?: emptyList()

                var enableSkuCount = 0
                val skuModels = skuList.map { sku ->
                    val itemIsSelect = sku.isSelect
                    val itemModel = itemUIModelDataCollation(sku, manageMode, itemIsSelect)
                    // In manage mode every sku counts toward select-all. In normal mode only skus
                    // whose model reports canSelected() count.
                    if (manageMode) {
                        totalValidCount++
                        if (itemIsSelect) {
                            enableSkuCount++
                            selectValidCount++
                        }
                    } else if (itemModel.canSelected()) {
                        totalValidCount++
                        if (itemIsSelect) {
                            enableSkuCount++
                            selectValidCount++
                        }
                    }
                    itemModel
                }
                // Non-selectable skus never raise enableSkuCount in normal mode, so a brand with 3
                // skus, one of them not selectable, stays unchecked even when the other two are
                // checked. A brand with no skus counts as checked, since 0 == 0.
                brand.isSelect = enableSkuCount == skuList.size
                brandItem.buyIsSelected = brand.isSelect
                cellList.add(brandItem)
                cellList.addAll(skuModels)
                // Margins go only between brands, not after the last one, because the group's
                // trailing space follows.
                if (index != itemList.size - 1) {
                    cellList.add(ShoppingCartMarginHorizontalUIModel(12, 0))
                }
            }
            cellList.add(ShoppingCartSpaceUIModel())
        }

        val loseList = response.loseList ?: emptyList()
        if (loseList.isNotEmpty()) {
            cellList.add(buildInvalidHead(loseList))
            loseList.forEach {
                val itemIsSelect = it.isSelect
                val itemModel = invalidItemUIModelDataCollation(it, manageMode, itemIsSelect)
                // Invalid items only count towards "select all" in manage mode
                if (manageMode) {
                    totalValidCount++
                    if (itemIsSelect) {
                        selectValidCount++
                    }
                }
                cellList.add(itemModel)
            }
        }

        // Stored on the response itself so that toggleSelectAll can invert it later.
        response.isSelect = (selectValidCount == totalValidCount);

        // Installed before anything is posted, so handlers fired by the new cells already see this
        // response.
        cartResponse = response
        val intTotalCount = response.totalCount?.toIntOrNull() ?: 0
        setItemCount(intTotalCount)
        setManageMode(manageMode)
        setCellList(cellList)

        // Posted values arrive on the main thread later, so observers see all of these updates
        // after this method has returned.
        postSelectAll(selectValidCount == totalValidCount)
        setAllMoney(response.realTotalPrice ?: "")
        setDiscountMoney(response.totalDiscount ?: "")
    }

    /**
     * Outside manage mode, cells that cannot be selected are ignored. A sku is matched on both
     * activityId and productSkuId, with null ids compared as empty strings.
     */
    fun toggleItemSelect(context: Context, model: ShoppingCartItemUIModel) {
        if (!manageMode) {
            if (!model.canSelected()) {
                return
            }
        }

        val temp = cartResponse?.copy() ?: return
        val currentActivityId = model.skuResponse.activityId ?: ""
        val currentLocationSkuId = model.skuResponse.productSkuId ?: ""

        temp.goodsGroups?.forEach {
            it.goodsList?.forEach {
                it.skuList?.forEach {
                    val thisActivityId = it.activityId ?: ""
                    val thisLocationSkuId = it.productSkuId ?: ""

                    if (currentActivityId == thisActivityId && currentLocationSkuId == thisLocationSkuId) {
                        val selected = !it.isSelect
                        // A flagged sku cannot be switched on outside manage mode; trying only
                        // forces it off.
                        it.isSelect = if (manageMode) (selected) else {
                            if (StatusChecks.isValidTimestamp(it.startTime)) (false) else (selected)
                        }
                    }
                }
            }
        }

        if (manageMode) {
            applyCartResponse(temp, manageMode)
        } else {
            val info = collectSelectInfo(temp, manageMode)
            refreshShoppingCart(context, info)
        }
    }

    // Switches between manage mode and normal mode; on leaving manage mode the
    // cart is only reloaded when the selection changed since entering it
    fun syncSelection(context: Context) {
        val temp = cartResponse?.copy() ?: return
        val shouldClear = !manageMode

        if (shouldClear) {
            // Entering manage mode: records which buyable skus were selected, clears flagged skus,
            // and renders with manageMode true.
            selectedSkuIds.clear()
            temp.goodsGroups?.forEach {
                it.goodsList?.forEach {
                    it.skuList?.forEach {
                     if (StatusChecks.isValidTimestamp(it.startTime)) {
                         it.isSelect = false
                     } else {
                         if (it.isSelect) {
                             selectedSkuIds.add(it.productSkuId ?: "")
                         }
                     }
                    }
                }
            }
            applyCartResponse(temp, shouldClear)
        } else {
            val skuIds = mutableListOf<String>()
            temp.goodsGroups?.forEach {
                it.goodsList?.forEach {
                    it.skuList?.forEach {
                        if (it.isSelect) {
                            if (!StatusChecks.isValidTimestamp(it.startTime)) {
                                skuIds.add(it.productSkuId ?: "")
                            }
                        }
                    }
                }
            }
            // Both lists come from the same traversal order, so equal selections produce equal
            // strings; for example "a,b" on entering and "a,b" on leaving re-renders locally,
            // while "a" reloads from the server.
            val selectedStr = selectedSkuIds.joinToString(",")
            val inputStr = skuIds.joinToString(",")
            // An empty selection always reloads, even when it was also empty on entering.
            if ((selectedStr != inputStr) || inputStr.isEmpty()) {
                val info = collectSelectInfo(temp, shouldClear)
                refreshShoppingCart(context, info)
            } else {
                applyCartResponse(temp, shouldClear)
            }
        }
    }

    /**
     * Decreasing below the minimum purchase count is refused. With minCount 1 and count 1 the
     * result 0 returns silently, while with minCount 3 and count 3 a toast shows the minimum.
     */
    fun doItemSubtract(context: Context, model: ShoppingCartItemUIModel) {
        viewModelScope.launch {
            val copiedCartResponse = cartResponse?.copy() ?: return@launch

            var minCount = model.minItemCount

            val count = model.itemCount
            val result = count - 1

            if (result < minCount) {
                if (minCount > 1) {
                    ToastUtil.instance.showMessage("该商品${minCount}件起购")
                }
                return@launch
            }

            showLoading(context)
            val activityId = model.skuResponse.activityId ?: ""
            val locationSkuId = model.skuResponse.productSkuId ?: ""
            // Also capped to the maximum, so a count already above the cap is sent as the cap.
            val number = clampItemCount(model, result).toString()
            val response = CartApi.editCartNum(locationSkuId, activityId, number, true)
            dismissLoading()

            if (!response.isSuccess) {
                ToastUtil.instance.showMessage(response.msg)
                return@launch
            }
            // A successful call whose result field is not truthy is still treated as a failure.
            if (!StringUtils.isTruthy(response.result?.result)) {
                ToastUtil.instance.showMessage(response.msg)
                return@launch
            }
            // The selection comes from the copy taken before the request, so the refresh keeps the
            // items that were selected at the time of the tap.
            val info = collectSelectInfo(copiedCartResponse, manageMode)
            refreshShoppingCart(context, info)
        }
    }

    /**
     * Sends the selected cart ids as one comma-joined string. The server response's flags are then
     * overwritten: a sku is selected only if its id is in the list and isValidTimestamp(startTime)
     * is false. The ids are persisted for onPageVisible, and the result is always rendered in
     * normal mode.
     */
    fun refreshShoppingCart(context: Context, itemSelectInfoList: List<ItemSelectInfo>) {
        viewModelScope.launch {
            showLoading(context, "优惠计算中")
            val cartIDs = mutableListOf<String>()
            val selectedIDs = mutableListOf<String>()

            itemSelectInfoList.forEach {
                cartIDs.add(it.cartId)
                selectedIDs.add(it.skuId)
            }
            val cartIDStr = cartIDs.joinToString(",")
            val response = CartApi.getShoppingCart(cartIDStr)
            // On failure the cached response and the view are left unchanged.
            if (!response.isSuccess) {
                ToastUtil.instance.showMessage(response.msg)
                dismissLoading()
                return@launch
            }

            val remoteResponse = response.result
            if (remoteResponse != null) {
                remoteResponse.goodsGroups?.forEach {
                    it.goodsList?.forEach {
                        it.skuList?.forEach {
                            val locationSkuId = it.productSkuId ?: ""
                            it.isSelect = selectedIDs.contains(locationSkuId) && !StatusChecks.isValidTimestamp(it.startTime)
                        }
                    }
                }
                LocalRepository.insertShoppingCartSelectSkuIdList(selectedIDs)
                applyCartResponse(remoteResponse, false)
            }
            dismissLoading()
        }
    }

    /**
     * Offers to delete every invalid item, whether checked or not, behind a confirm dialog with a
     * styled title and button.
     */
    fun doInvalidItemDelete(context: Context) {
        val temp = cartResponse?.copy() ?: return
        val deleteSkuIdList = mutableListOf<String>()

        temp.loseList?.forEach {
            deleteSkuIdList.add(it.productSkuId ?: "")
        }

        if (deleteSkuIdList.isNotEmpty()) {
            val dialog = NormalDialog(context)
            dialog.setTitle(
                span {
                    text = "购物车"
                    textSize = 18
                    textColor = Color.parseColor("#333333")
                }.apply { build() }
            )
            dialog.setContent("您确定要删除这些商品？")
            dialog.setConfirmBtnText(
                span {
                    text = "删除"
                    textColor = Color.parseColor("#FF4803")
                }.apply { build() }
            )
            dialog.setConfirmListener {
                viewModelScope.launch {
                    showLoading(context)
                    deleteInvalidItemsRequest(deleteSkuIdList, this@ShoppingCartViewModel, context, temp)
                    dismissLoading()
                }
            }
            dialog.show()
        }
    }

    /**
     * Matches goods by activityId, so every goods entry with the same activityId in any group is
     * toggled together. The new state is the inverse of the brand flag that applyCartResponse
     * computed.
     */
    fun toggleBrandSelect(context: Context, model: ShoppingCartBrandUIModel) {
        if (!manageMode) {
            if (!model.canSelected()) {
                return
            }
        }

        val temp = cartResponse?.copy() ?: return
        val currentBranId = model.goodsResponse.activityId ?: ""

        temp.goodsGroups?.forEach {
            it.goodsList?.forEach {
                val brandId = it.activityId ?: ""
                if (currentBranId == brandId) {
                    val isSelect = !it.isSelect
                    it.skuList?.forEach {
                        it.isSelect = if (manageMode) (isSelect) else {
                            if (StatusChecks.isValidTimestamp(it.startTime)) (false) else (isSelect)
                        }
                    }
                }
            }
        }

        if (manageMode) {
            applyCartResponse(temp, manageMode)
        } else {
            val info = collectSelectInfo(temp, manageMode)
            refreshShoppingCart(context, info)
        }
    }

    /**
     * Invalid items can only be toggled while their cell is in delete status. Otherwise a toast
     * tells the user to enter manage mode first.
     */
    fun toggleInvalidItem(context: Context, model: ShoppingCartInvalidItemUIModel) {
        if (model.isDeleteStatus) {
            val temp = cartResponse?.copy() ?: return

            val currentLocationSkuId = model.loseResponse.productSkuId ?: ""

            temp.loseList?.forEach {
                val skuId = it.productSkuId ?: ""

                if (currentLocationSkuId == skuId) {
                    val selected = !it.isSelect
                    it.isSelect = selected
                }
            }

            if (manageMode) {
                applyCartResponse(temp, manageMode)
            } else {
                val info = collectSelectInfo(temp, manageMode)
                refreshShoppingCart(context, info)
            }
        } else {
            ToastUtil.instance.showMessage("商品已失效，无法勾选结算。如需删除，请先点击右上角的“管理”后再勾选")
        }
    }

    /**
     * With editStatus true, every selected sku is returned. With false, skus for which
     * isValidTimestamp(startTime) is true are skipped even when selected. A null cartId or skuId
     * is sent as an empty string.
     */
    fun collectSelectInfo(
        temp: ShoppingCartResponse,
        editStatus: Boolean
    ): MutableList<ItemSelectInfo> {
        val info = mutableListOf<ItemSelectInfo>()

        temp.goodsGroups?.forEach {
            it.goodsList?.forEach {
                it.skuList?.forEach {
                    if (editStatus) {
                        if (it.isSelect) {
                            val item = ItemSelectInfo(it.cartId ?: "", it.productSkuId ?: "")
                            info.add(item)
                        }
                    } else {
                        if (StatusChecks.isValidTimestamp(it.startTime)) {
                            // The label is the innermost forEach, so this skips only the current
                            // sku, like continue, and does not end the whole traversal.
                            return@forEach
                        }
                        if (it.isSelect) {
                            val item = ItemSelectInfo(it.cartId ?: "", it.productSkuId ?: "")
                            info.add(item)
                        }
                    }
                }
            }
        }

        return info
    }

    /**
     * The discount type depends on the group's show text and coupon type name. A show text
     * containing "领券" gives 1. "凑单" gives 3 or 2 for the "本场优惠" or "跨场优惠" names when activityIds
     * is not empty, and 0 otherwise. Any other show text gives 4 when a name is present. For
     * example, "去凑单" with "跨场优惠满减" and one activity id gives 2.
     */
    fun buildDiscountModel(
        it: GoodsGroupResponse,
        manageMode: Boolean
    ): ShoppingCartDiscountUIModel {
        val discountItem = ShoppingCartDiscountUIModel()

        val couponTypeName = it.couponTypeName
        discountItem.discountTitle = (couponTypeName ?: "")
        discountItem.discountContent = (it.couponDesc ?: "")
        val activityIds = it.activityIds ?: emptyList()

        val str1 = couponTypeName ?: ""
        val str2 = it.show ?: ""
        discountItem.discountButtonText = (str2).ifEmpty { "" }
        if (str2.contains("领券")) {
            discountItem.discountType = 1
        } else if (str2.contains("凑单")) {
            if (str1.isEmpty()) {
                discountItem.discountType = (0)
            } else {
                // A name containing neither phrase leaves discountType at the model's default.
                if (str1.contains("本场优惠")) {
                    discountItem.discountType = if (activityIds.isEmpty()) (0) else (3)
                } else if (str1.contains("跨场优惠")) {
                    discountItem.discountType = if (activityIds.isEmpty()) (0) else (2)
                }
            }
        } else {
            if (str1.isEmpty()) {
                discountItem.discountType = (0)
            } else {
                discountItem.discountType = 4
            }
        }
        discountItem.deleteStatus = manageMode
        discountItem.goodsGroupResponse = it

        return discountItem
    }

    /**
     * canJump comes from the caller, which passes whether the group's activityType is 1. The "预告"
     * tag is set exactly when isValidTimestamp(startTime) returns true.
     */
    fun buildBrandModel(
        it: GoodsResponse,
        deleteStatus: Boolean,
        canJump: Boolean
    ): ShoppingCartBrandUIModel {
        val item = ShoppingCartBrandUIModel()

        item.brandName = it.brandName ?: ""
        item.startTime = it.startTime ?: ""
        item.endTime = it.endTime ?: ""
        item.activityTag = if (StatusChecks.isValidTimestamp(item.startTime)) ("预告") else ("")
        item.canJump = canJump
        item.deleteStatus = deleteStatus
        item.goodsResponse = it

        return item
    }

    fun itemUIModelDataCollation(
        it: SkuResponse,
        deleteStatus: Boolean,
        itemIsSelect: Boolean
    ): ShoppingCartItemUIModel {
        val item = ShoppingCartItemUIModel()
        item.buyIsSelected = itemIsSelect

        item.imageUrl = (it.imageThumUrl ?: "")
        item.itemName = (it.name ?: "")
        item.itemSku = (it.productAttrValues ?: "")
        item.itemTagList = (it.freightInsurance ?: emptyList())
        item.itemPrice = span {
            text = it.price ?: ""
        }.apply { build() }
        // A missing or non-numeric buyNum shows as 1.
        item.itemCount = (it.buyNum?.toIntOrNull() ?: 1)
        val v = (it.buyMinNum?.toIntOrNull() ?: 1)
        // The minimum is never below 1: "0", "-2" or a missing value all become 1.
        item.minItemCount = (if (v < 1) 1 else v)
        // 0 means no upper limit, which is how clampItemCount reads it.
        item.maxItemCount = (it.buyMaxNum?.toIntOrNull() ?: 0)
        // A selected sku shows its estimated price. An unselected one shows the coupon price only
        // when singleCoupon has a non-empty scId, and nothing otherwise.
        item.itemDiscountPrice = if (itemIsSelect) (
                span(ItemRealPriceSpanBuilder(it))) else ((if ((it.singleCoupon?.scId ?: "").isEmpty()) (
                SpannableStringBuilder("")
                ) else (
                span(CouponPriceSpanBuilder(it)))))
        // Items with a non-empty coupon scId become type 1 and get the "商品券" button. All others
        // are type 0 with empty button text.
        item.itemType = if ((it.singleCoupon?.scId ?: "").isEmpty()) {
            item.itemDiscountButtonText = SpannableStringBuilder("")
            0
        } else {
            item.itemDiscountButtonText = SpannableStringBuilder("商品券")
            1
        }
        item.startTime = (it.startTime ?: "")

        item.deleteStatus = deleteStatus

        item.skuResponse = it

        return item
    }

    /**
     * The title counts every invalid item, for example 3 items give "3件失效商品".
     */
    fun buildInvalidHead(response: List<LoseResponse>): ShoppingCartInvalidItemHead {
        val invalidItem = ShoppingCartInvalidItemHead()
        invalidItem.invalidTitle = ("${response.size}件失效商品")
        invalidItem.invalidButtonText = ("全部删除")
        return invalidItem
    }

    fun invalidItemUIModelDataCollation(
        it: LoseResponse,
        deleteStatus: Boolean,
        itemIsSelect: Boolean
    ): ShoppingCartInvalidItemUIModel {
        val item = ShoppingCartInvalidItemUIModel()
        item.buyIsSelected = itemIsSelect

        item.imageUrl = (it.imageThumUrl ?: "")
        item.itemName = (it.name ?: "")
        item.itemSku = (it.productAttrValues ?: "")
        item.itemPrice = span {
            text = it.price ?: ""
        }.apply { build() }
        item.itemCount = span {
            // A missing or non-numeric buyNum shows as "x 1".
            text = "x ${it.buyNum?.toIntOrNull() ?: 1}"
            textColor = Color.parseColor("#989898")
        }.apply { build() }
        item.deleteStatus = (deleteStatus)

        item.loseResponse = it
        return item
    }

    /**
     * There is no check against the minimum here. The new count is clamped to the maximum, so
     * count 5 with max 5 sends 5 again.
     */
    fun doItemPlus(context: Context, model: ShoppingCartItemUIModel) {
        viewModelScope.launch {
            val temp = cartResponse?.copy() ?: return@launch

            showLoading(context)
            val count = model.itemCount
            val result = count + 1

            val activityId = model.skuResponse.activityId ?: ""
            val locationSkuId = model.skuResponse.productSkuId ?: ""

            val number = clampItemCount(model, result).toString()
            val response = CartApi.editCartNum(
                locationSkuId,
                activityId,
                number
            )

            dismissLoading()
            if (!response.isSuccess) {
                ToastUtil.instance.showMessage(response.msg)
                return@launch
            }
            // A not-truthy result is treated as a stock shortage. The item name is cut to 6
            // characters plus "...", so "ABCDEFGH" shows as "ABCDEF...".
            if (!StringUtils.isTruthy(response.result?.result)) {
                var cleanName = model.itemName
                if (cleanName.length > 6) {
                    cleanName = "${cleanName.substring(0, 6)}..."
                }
                val dialog = NormalDialog(context)
                dialog.setContent("商品“${cleanName}”库存不足，去看看其他商品吧~")
                dialog.show()
                return@launch
            }
            val info = collectSelectInfo(temp, manageMode)
            refreshShoppingCart(context, info)
        }
    }

    /**
     * For example, max 0 and count 9 give 9, max 5 and count 6 give 5, and max 5 and count 3 give
     * 3.
     */
    fun clampItemCount(item: ShoppingCartItemUIModel, count: Int): Int {
        val maxItemCount = item.maxItemCount
        if (maxItemCount <= 0) {
            return count
        }
        return if (maxItemCount <= count) (maxItemCount) else (count)
    }

    // Deep copy through a JSON round trip so edits don't touch the cached response
    fun ShoppingCartResponse.copy(): ShoppingCartResponse {
        // Only properties that fastjson serialises survive the round trip into the copy.
        val jsonString = JSON.toJSONString(this)
        return JSON.parseObject(jsonString, ShoppingCartResponse::class.java)
    }
}
