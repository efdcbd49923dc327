/*
 * Keeps this section's coupon, freight-insurance and remark selections and publishes each as a
 * list on the shared whiteboard. A ConfirmGoodsInfoResponse arriving on
 * "CART_CONFIRM_ORDER_RESULT" seeds default coupons and insured groups, publishes both lists, then
 * refreshes the cell. The cell calls the dialog and update methods, which change one map and
 * rewrite its whiteboard key after each change. As a result, readers of those keys see the agent's
 * maps as they stand.
 */
package com.pellalix.niplaceorder.make_sure_order.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niplaceorder.make_sure_order.CouponSelectedDialog
import com.pellalix.niplaceorder.make_sure_order.cell.MakeSureBrandCell
import com.pellalix.popup.bottom_sheet.BottomDescListDialog
import com.pellalix.popup.model.PopupBottomDescListModel
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.ConfirmGoodsGroup
import com.pellalix.viewmodel.business.model.ConfirmGoodsInfoResponse
import com.pellalix.viewmodel.business.model.GroupCoupon
import com.pellalix.viewmodel.business.model.MarkInfo
import com.pellalix.viewmodel.business.model.SelectedCoupon
import com.evdalin.common.shield.agent.NBaseLightAgent
import app.session.store.SessionStore

class MakeSureBrandAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : NBaseLightAgent<MakeSureBrandCell>(fragment, bridge, pageContainer) {

    var confirmGoodsInfoResult: ConfirmGoodsInfoResponse? = null
    /**
     * Keyed by the goods and group positions joined with a comma, e.g. the second group of the
     * first goods entry is "0,1".
     */
    var selectedTransItemMap = hashMapOf<String, ConfirmGoodsGroup>()
    /**
     * Keyed by couponGroupId, with "" standing in for null. Goods with a null id therefore share
     * one entry, and the later one wins.
     */
    var groupSelectInstanceIdMap = hashMapOf<String, SelectedCoupon>()
    /**
     * Maps an activityId to its remark; a repeated activityId replaces the earlier remark.
     */
    var markMap = hashMapOf<String, String>()
    /**
     * Stays empty when the fragment has no "seckillId" argument, which makes isSecKill false.
     */
    private var mSecKillId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSecKillId = hostFragment.arguments?.getString("seckillId") ?: ""

        subscribeWhiteBoard("CART_CONFIRM_ORDER_RESULT") { message ->
            if (message is ConfirmGoodsInfoResponse) {
                confirmGoodsInfoResult = message

                // Maps are not cleared first, so entries from an earlier response remain unless
                // overwritten.
                if (!message.goodList.isNullOrEmpty()) {
                    for (good in message.goodList!!) {
                        // Only the first coupon becomes the default; goods with no coupons get no
                        // entry.
                        good.groupCoupon?.firstOrNull()?.let { groupSelectInstanceIdMap[good.couponGroupId?: ""] = SelectedCoupon(good.couponGroupId?: "", it) }
                    }

                    // Pre-selects groups only when SessionStore reports transport selected. An
                    // unparsable fee counts as 0, so "abc" is skipped while "0.5" is added.
                    if (SessionStore.isTransportSelected()) {
                        message.goodList!!.forEachIndexed { index, good ->
                            good.groupList?.forEachIndexed { index2, item ->
                                if ((item.freightInsuranceFee?.toFloatOrNull() ?: 0f) > 0f) {
                                    selectedTransItemMap["$index,$index2"] = item
                                }
                            }
                        }
                    }
                }

                // Both lists are written even when goodList is null or empty.
                this.whiteBoard?.putParcelableArrayList("CART_CONFIRM_FREE_TRANS", ArrayList(selectedTransItemMap.values))
                this.whiteBoard?.putParcelableArrayList("CART_CONFIRM_COUPON", ArrayList(groupSelectInstanceIdMap.values))
                updateAgentCell()
            }
        }
    }

    val isSecKill: Boolean
        get() = mSecKillId.isNotEmpty()

    override fun initCellInterface(): MakeSureBrandCell {
        return MakeSureBrandCell(context, this)
    }

    fun showCouponDialog(groupId: String, coupon: List<GroupCoupon>) {
        // Empty when the group has nothing selected; passed so the dialog can mark the current
        // choice.
        val selectedCouponId = groupSelectInstanceIdMap[groupId]?.selected?.couponInstanceId ?: ""
        CouponSelectedDialog(context, selectedCouponId, coupon, object : CouponSelectedDialog.OnCouponSelectedListener {
            override fun onSelected(coupon: GroupCoupon?) {
                LogUtil.instance.logMessage("onItemClick: $selectedCouponId - $coupon")
                // A null pick from the dialog clears that group's coupon.
                if (coupon == null) {
                    groupSelectInstanceIdMap.remove(groupId)
                } else {
                    groupSelectInstanceIdMap[groupId] = SelectedCoupon(groupId, coupon)
                }
                updateAgentCell()
                // Rebuilds each SelectedCoupon from its map key and selected coupon before
                // publishing.
                whiteBoard?.putParcelableArrayList("CART_CONFIRM_COUPON", ArrayList<SelectedCoupon>(groupSelectInstanceIdMap.map { SelectedCoupon(it.key, it.value.selected) }))
            }
        }).show()
    }

    /**
     * Shows the given items in a bottom sheet; nothing flows back to the agent.
     */
    fun startDeliverDialog(itemList: ArrayList<PopupBottomDescListModel>) {
        BottomDescListDialog(context).apply {
            setTitle("基础保障")
            addItems(itemList)
            setConfirmText("完成")
            show()
        }
    }

    fun updateMarkText(activityId: String, mark: String) {
        markMap[activityId] = mark

        // Republishes every stored remark, not just the changed one.
        this.whiteBoard?.putParcelableArrayList("CART_CONFIRM_MARK", arrayListOf<MarkInfo>().apply {
            addAll(markMap.map { MarkInfo(it.key, it.value) })
        })
    }

    fun updateTransStatus(pos: String, price: ConfirmGoodsGroup) {
        // Toggles the position, so two calls with the same pos leave it unselected. Unlike the
        // coupon path, the cell is not refreshed here.
        if (selectedTransItemMap.contains(pos)) {
            selectedTransItemMap.remove(pos)
        } else {
            selectedTransItemMap[pos] = price
        }
        this.whiteBoard?.putParcelableArrayList("CART_CONFIRM_FREE_TRANS", ArrayList(selectedTransItemMap.values))
    }

}
