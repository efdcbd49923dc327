/*
 * Backs MakeSureBrandCell2 by caching the order confirmation result and redrawing whenever
 * CART_CONFIRM_ORDER_RESULT is published. User actions from the cell change the shared
 * MakeSureOrderViewModel and then signal other agents through whiteboard keys: coupon choices
 * publish CART_CONFIRM_COUPON, freight toggles publish CART_CONFIRM_FREE_TRANS, and notes publish
 * CART_CONFIRM_MARK. It also opens a bottom sheet that lists guarantee services.
 */
package com.pellalix.niplaceorder.makeSureV2.agent

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niplaceorder.makeSureV2.CouponSelectedDialog
import com.pellalix.niplaceorder.makeSureV2.MakeSureOrderViewModel
import com.pellalix.popup.bottom_sheet.BottomDescListDialog
import com.pellalix.popup.model.PopupBottomDescListModel
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.ConfirmGoodsGroup
import com.pellalix.viewmodel.business.model.ConfirmGoodsInfoV2Response
import com.pellalix.viewmodel.business.model.GroupCoupon
import com.pellalix.viewmodel.business.model.MarkInfo
import com.pellalix.viewmodel.business.model.SelectedCoupon
import com.evdalin.common.shield.agent.NBaseLightAgent

import makesure.brand.cell.MakeSureBrandCell2

class MakeSureBrandAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<MakeSureBrandCell2>(fragment, bridge, pageContainer) {

    /**
     * Resolved eagerly at construction, so a null fragment throws here rather than on first use.
     */
    val viewModel: MakeSureOrderViewModel =
        ViewModelProvider(fragment!!)[MakeSureOrderViewModel::class.java]

    // 订单结算信息
    var confirmGoodsInfoResult: ConfirmGoodsInfoV2Response? = null

    /**
     * Keyed by activityId, so each activity keeps one note and a later edit replaces the earlier
     * one.
     */
    var markMap: HashMap<String, String> = HashMap()

    /**
     * True whenever the view model's bizType is non-empty.
     */
    val isSeckill: Boolean
        get() = viewModel.bizType.isNotEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscribeWhiteBoard("CART_CONFIRM_ORDER_RESULT") {
            // If confirmInfo is null, the previously cached result is kept.
            viewModel.confirmInfo?.let {
                confirmGoodsInfoResult = it
                updateAgentCell()
            }
        }
    }

    override fun initCellInterface(): MakeSureBrandCell2 {
        return MakeSureBrandCell2(context, this)
    }

    /*
     * 显示优惠券
     */
    fun showCouponDialog(groupId: String, coupon: List<GroupCoupon>) {
        // This is the coupon currently chosen for the group, or empty if none is chosen. It is
        // passed to the dialog as the preselected coupon.
        val couponInstanceId =
            viewModel.selectedCoupons[groupId]?.selected?.couponInstanceId ?: ""

        val listener: CouponSelectedDialog.OnCouponSelectedListener =
            object : CouponSelectedDialog.OnCouponSelectedListener {
                override fun onCouponSelected(couponSelected: GroupCoupon) {
                    LogUtil.logMessage("onItemClick: $couponInstanceId - $couponSelected")
                    // Replaces any earlier choice for this group before the whiteboard is
                    // signalled.
                    viewModel.selectedCoupons[groupId] =
                        SelectedCoupon(groupId, couponSelected)
                    whiteBoard?.putBoolean("CART_CONFIRM_COUPON", true)
                }
            }
        CouponSelectedDialog(context, couponInstanceId, coupon, listener).show()
    }

    /*
     * 弹窗 保障服务
     */
    fun startDeliverDialog(itemList: ArrayList<PopupBottomDescListModel>) {
        val dialog = BottomDescListDialog(context).apply {
            setTitle("基础保障")
            addItems(itemList)
            setConfirmText("完成")
        }
        dialog.show()
    }

    /*
     * 修改包邮功能
     */
    fun toggleTransStatus(price: ConfirmGoodsGroup) {
        // The view model is toggled before the key is published, so MKOItemAgent reads
        // freightInsuranceTotal after the change.
        viewModel.toggleFreightInsurance(price)
        whiteBoard?.putBoolean("CART_CONFIRM_FREE_TRANS", true)
    }

    fun updateMarkText(activityId: String, mark: String) {
        markMap[activityId] = mark
        // Publishes every stored note each time, not just the edited one. With notes for "a1" and
        // "a2", editing "a1" sends both entries, in HashMap iteration order.
        whiteBoard?.putParcelableArrayList(
            "CART_CONFIRM_MARK",
            ArrayList<MarkInfo>().apply {
                addAll(markMap.map { MarkInfo(it.key, it.value) })
            }
        )
    }
}
