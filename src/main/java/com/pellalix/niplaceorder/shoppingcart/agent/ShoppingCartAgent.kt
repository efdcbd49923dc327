/*
 * Connects the shopping cart cell to its view model and drives per-item countdown text. Cart rows
 * come from the view model's cellList LiveData: each emission stops all countdowns, replaces the
 * backing list and refreshes the cell. The cell then calls back here for clicks, selection,
 * quantity changes and deletion. Clicks open routes or coupon dialogs, and the other callbacks are
 * forwarded to the view model. Countdowns run in two steps: startCountDown stores an item's timing
 * and target view, then onAppear launches a once-per-second coroutine for it. onDisappear cancels
 * that coroutine but keeps the stored timing, so the item can resume when it shows again.
 */
package com.pellalix.niplaceorder.shoppingcart.agent

import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.util.CountDownHelper
import app.shield.router.openInAgent
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.agentsdk.framework.SectionCellInterface
import com.dianping.shield.entity.ExposeAction
import com.dianping.shield.entity.PageDividerThemeParams
import com.pellalix.niplaceorder.shoppingcart.cell.ShoppingCartCell
import com.pellalix.niplaceorder.shoppingcart.component.ShoppingCartViewModel
import com.pellalix.popup.bottom_sheet.CouponAcceptDialog
import com.pellalix.popup.bottom_sheet.CouponGetDialog
import com.pellalix.viewmodel.business.model.BaseShoppingCartModelStyle
import com.pellalix.viewmodel.business.model.CountDownInfo
import com.pellalix.viewmodel.business.model.ShoppingCartBrandUIModel
import com.pellalix.viewmodel.business.model.ShoppingCartDiscountUIModel
import com.pellalix.viewmodel.business.model.ShoppingCartInvalidItemHead
import com.pellalix.viewmodel.business.model.ShoppingCartInvalidItemUIModel
import com.pellalix.viewmodel.business.model.ShoppingCartItemUIModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.evdalin.common.base.NiLightAgent
import com.evdalin.common.utils.getCountDownStyle
import com.evdalin.common.utils.getMoreThan10CountDownStyle

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class ShoppingCartAgent(
    fragment: Fragment,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NiLightAgent(fragment, bridge, pageContainer), ShoppingCartCell.CellListener {

    /**
     * Created on first use and scoped to the fragment, so any code that asks the same fragment's
     * provider gets this same instance.
     */
    private val mShoppingCartViewModel: ShoppingCartViewModel by lazy {
        ViewModelProvider(fragment)[ShoppingCartViewModel::class.java]
    }

    /**
     * Timing and a weak view reference per item id. Entries survive onDisappear, so onAppear can
     * restart a countdown, and only onRelease clears them.
     */
    private val mCountDownInfoMap: ConcurrentHashMap<Long, CountDownInfo> =
        ConcurrentHashMap<Long, CountDownInfo>()

    /**
     * At most one running job per item id, because onAppear cancels any existing job before it
     * launches a new one.
     */
    private val mCountDownMap: ConcurrentHashMap<Long, Job> = ConcurrentHashMap<Long, Job>()

    /**
     * Returned as-is by getCellList and refilled in place on each cellList emission.
     */
    private val mCellList = mutableListOf<BaseShoppingCartModelStyle>()


    /**
     * After this runs, every countdown stays stopped until the cell calls startCountDown again for
     * the new rows.
     */
    private fun onRelease() {
        mCountDownMap.values.forEach {
            it.cancel()
        }
        mCountDownMap.clear()

        mCountDownInfoMap.clear()
    }


    override fun getCellList(): MutableList<BaseShoppingCartModelStyle> {
        return mCellList
    }

    override fun getSectionCellInterface(): SectionCellInterface {
        return ShoppingCartCell(context, this)
    }

    /**
     * Does nothing for ids that never went through startCountDown.
     */
    override fun onAppear(itemId: Long) {
        if (mCountDownInfoMap.keys.contains(itemId)) {
            val info = mCountDownInfoMap[itemId]
            info?.apply {
                // Copied into locals so the running loop keeps these values even if startCountDown
                // later replaces the map entry.
                val appCompatTextView = appCompatTextView
                val startTime = startTime
                val endTime = endTime
                // Cancels any job already running for this id, so two loops never write to the
                // same text view.
                onDisappear(itemId)
                // Refreshes the countdown text once per second until the job is cancelled
                mCountDownMap[itemId] = launch {
                    while (true) {
                        CountDownHelper.getCountDownModel(startTime, endTime).run {
                            // Countdowns of ten days or more use the longer format: a model with
                            // day 12 goes to getMoreThan10CountDownStyle, while day 9 goes to
                            // getCountDownStyle. If the view has been garbage collected, get()
                            // returns null and nothing is written, but the loop keeps ticking
                            // until it is cancelled.
                            if (day >= 10) {
                                appCompatTextView.get()?.text = getMoreThan10CountDownStyle(this)
                            } else {
                                appCompatTextView.get()?.text = getCountDownStyle(this)
                            }
                        }
                        delay(1000)
                    }
                }
            }
        }
    }

    /**
     * Ignored while the cart is in delete mode or when the brand cannot jump. A null activityId is
     * sent as an empty string.
     */
    override fun onBrandClick(model: ShoppingCartBrandUIModel) {
        if (!model.isDeleteStatus && model.canJump) {
            val params = Bundle().apply {
                this.putString("activityId", model.goodsResponse.activityId ?: "")
            }
            openInAgent("/item/activity/detail", bundle = params)
        }

    }

    override fun onBrandSelect(model: ShoppingCartBrandUIModel) {
        mShoppingCartViewModel.toggleBrandSelect(context, model)
    }

    /**
     * Only types 1 to 3 do anything, and only outside delete mode. Type 1 opens the coupon dialog
     * with the ids joined by commas, so ["11","12"] becomes "11,12", and reloads the cart when it
     * calls back. Type 2 opens the cross gather list with the same joined string. Type 3 opens the
     * detail page for the first id only. An empty id list does nothing.
     */
    override fun onCouponDiscountButtonClick(model: ShoppingCartDiscountUIModel) {
        if (!model.isDeleteStatus) {
            if (model.discountType == 1) {
                val activityIds = model.goodsGroupResponse.activityIds ?: emptyList()
                if (activityIds.isNotEmpty()) {
                    val joinToString: String =
                        activityIds.joinToString(separator = ",")
                    CouponGetDialog(context, joinToString) {
                        mShoppingCartViewModel.onPageVisible(context)
                    }.show()
                }
            } else if (model.discountType == 2) {
                val activityIds = model.goodsGroupResponse.activityIds ?: emptyList()
                if (activityIds.isNotEmpty()) {
                    val joinToString: String =
                        activityIds.joinToString(separator = ",")
                    val params = Bundle().apply {
                        this.putString("activityIds", joinToString)
                    }
                    openInAgent("/item/detail/cross_gather_list", bundle = params)
                }
            } else if (model.discountType == 3) {
                val activityId = model.goodsGroupResponse.activityIds?.firstOrNull() ?: ""
                if (activityId.isNotEmpty()) {
                    val params = Bundle().apply {
                        this.putString("activityId", activityId)
                    }
                    openInAgent("/item/activity/detail", bundle = params)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feature.callExposeAction(ExposeAction.startExpose())
        feature.setPageDividerTheme(PageDividerThemeParams.headerHeight(0))
        mShoppingCartViewModel.deleteStatus.observe(fragment.viewLifecycleOwner) {

        }
        // Stops every countdown before replacing the list, because the old jobs belong to rows
        // that are about to be rebuilt.
        mShoppingCartViewModel.cellList.observe(fragment.viewLifecycleOwner) {
            onRelease()
            mCellList.clear()
            mCellList.addAll(it)
            updateAgentCell()
        }
    }

    /**
     * Cancels every countdown job before the base class tears the agent down.
     */
    override fun onDestroy() {
        onRelease()
        super.onDestroy()
    }

    /**
     * Removes only the job, so the stored countdown info stays available for a later onAppear.
     */
    override fun onDisappear(itemId: Long) {
        if (mCountDownMap.keys.contains(itemId)) {
            mCountDownMap[itemId]?.cancel()
            mCountDownMap.remove(itemId)
        }
    }

    override fun onInvalidItemAllDelete(model: ShoppingCartInvalidItemHead) {
        mShoppingCartViewModel.doInvalidItemDelete(context)
    }

    override fun onInvalidItemSelect(model: ShoppingCartInvalidItemUIModel) {
        mShoppingCartViewModel.toggleInvalidItem(context, model)
    }

    /**
     * A missing activityType, or one that is not numeric, falls back to 1: "2" becomes 2, while ""
     * becomes 1.
     */
    override fun onItemClick(model: ShoppingCartItemUIModel) {
        if (!model.isDeleteStatus) {
            val params = Bundle().apply {
                val activityId = model.skuResponse.activityId ?: ""
                val productId = model.skuResponse.productId ?: ""
                val activityType = model.skuResponse.activityType ?: ""
                this.putString("activityId", activityId)
                this.putString("itemId", productId)
                this.putInt("isDetonation", activityType.toIntOrNull() ?: 1)
            }
            openInAgent("/item/detail", bundle = params)
        }
    }

    override fun onItemDiscountButtonClick(model: ShoppingCartItemUIModel) {
        // Only items with itemType 1 outside delete mode open the coupon dialog, and the cart
        // reloads when the dialog calls back.
        if (!model.isDeleteStatus && model.itemType == 1) {
            val activityId = model.skuResponse.activityId ?: ""
            val productId = model.skuResponse.productId ?: ""
            CouponAcceptDialog(context, activityId, productId, 1) {
                mShoppingCartViewModel.onPageVisible(context)
            }
                .show()
        }
    }

    override fun onItemPlus(model: ShoppingCartItemUIModel) {
        mShoppingCartViewModel.doItemPlus(context, model)
    }

    override fun onItemSelect(model: ShoppingCartItemUIModel) {
        mShoppingCartViewModel.toggleItemSelect(context, model)
    }

    override fun onItemSubtract(model: ShoppingCartItemUIModel) {
        mShoppingCartViewModel.doItemSubtract(context, model)
    }

    /**
     * Reloads and then ends the refresh animation right away, without waiting for the load to
     * finish.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        mShoppingCartViewModel.onPageVisible(context)
        refreshLayout.finishRefresh()
    }

    /**
     * Reloads the cart each time the page becomes visible again.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        mShoppingCartViewModel.onPageVisible(context)
    }

    override fun startCountDown(
        itemId: Long,
        appCompatTextView: AppCompatTextView,
        startTime: Long,
        endTime: Long
    ) {
        // The view is held weakly, so this map never keeps a detached row alive. Calling onAppear
        // right after storing the info starts ticking immediately and replaces any job already
        // running for this id.
        val info = CountDownInfo(itemId, WeakReference(appCompatTextView), startTime, endTime)
        mCountDownInfoMap.remove(itemId)
        mCountDownInfoMap[itemId] = info
        onAppear(itemId)
    }
}
