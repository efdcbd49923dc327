/*
 * Drives the PriceCell that shows the order's price breakdown, freight insurance amount and chosen
 * discount campaign. Its state is filled from the shared MakeSureOrderViewModel whenever another
 * part of the page publishes CART_CONFIRM_ORDER_RESULT or CART_CONFIRM_FREE_TRANS on the
 * whiteboard, and each update ends by asking the cell manager to redraw. Campaign clicks open a
 * selection dialog that writes the choice back to the view model and the whiteboard. Rule-tip
 * clicks fetch a link from the common-info API and open it in the H5 route.
 */
package com.pellalix.niplaceorder.makeSureV2.agent

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niplaceorder.makeSureV2.CampaignSelectedDialog
import com.pellalix.niplaceorder.makeSureV2.MakeSureOrderViewModel
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.ConfirmGoodPrice
import com.pellalix.viewmodel.business.model.ConfirmGoodsInfoV2Response
import com.pellalix.viewmodel.business.model.ProductCampaign
import com.evdalin.common.shield.agent.NBaseLightAgent

import app.navigation.navigateRoute
import app.route.RouteHelper
import kotlinx.coroutines.launch
import makesure.brand.cell.PriceCell

class MKOItemAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<PriceCell>(fragment, bridge, pageContainer) {

    /**
     * Resolved on first access from the fragment's ViewModelProvider, so it is the same
     * MakeSureOrderViewModel instance that any other agent gets from the same fragment.
     */
    val viewModel: MakeSureOrderViewModel by lazy {
        val viewModelProvider = ViewModelProvider(fragment!!)
        return@lazy viewModelProvider[MakeSureOrderViewModel::class.java]
    }

    var remoteSize: Int = 0
        private set

    private var confirmGoodsInfoResult: ConfirmGoodsInfoV2Response? = null

    /**
     * Cleared and refilled on every order result, so the cell always reads the latest breakdown.
     */
    var prices: ArrayList<ConfirmGoodPrice> = ArrayList()

    /**
     * Holds a two-decimal string for display, not a number.
     */
    var freightInsuranceFree: String = "0.00"
        private set

    var campaingn: ProductCampaign? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When confirmInfo is null the handler does nothing and the previous prices and campaign
        // stay on screen.
        subscribeWhiteBoard("CART_CONFIRM_ORDER_RESULT") {
            viewModel.confirmInfo?.let {
                // 更新订单结算信息
                prices.clear()
                // A null priceArr leaves the list empty rather than keeping the old entries.
                prices.addAll(it.priceArr ?: listOf())
                // A total of 0 or below shows "0.00". A total of 3.456 is formatted as "3.46".
                freightInsuranceFree = if (viewModel.freightInsuranceTotal!! <= 0) {
                    "0.00"
                } else {
                    String.format("%.2f", viewModel.freightInsuranceTotal!!)
                }
                confirmGoodsInfoResult = it
                campaingn = viewModel.campaign2
                // The redraw comes after every field is assigned, so the cell never renders a
                // half-updated state.
                hostCellManager?.notifyCellChanged()
            }
        }
        // 处理是否包邮
        subscribeWhiteBoard("CART_CONFIRM_FREE_TRANS") {
            // MakeSureBrandAgent publishes this key right after toggling freight insurance in the
            // view model.
            updateItems()
        }
        subscribeWhiteBoard("CART_CONFIRM_COUPON") {
        }
    }

    private fun updateItems() {
        // Formats without the non-positive check used for the order result, so 5.0 becomes "5.00".
        this.freightInsuranceFree = String.format("%.2f", viewModel.freightInsuranceTotal!!)
        hostCellManager?.notifyCellChanged()
    }

    override fun initCellInterface(): PriceCell {
        return PriceCell(context, this)
    }


    /*
     * 点击优惠查看
     */
    fun clickMJItem() {
        // With no campaign, an empty id is passed as the dialog's current selection.
        val campaignRuleId = this.campaingn?.campaignRuleId ?: ""
        val listener: CampaignSelectedDialog.SelectionListener =
            object : CampaignSelectedDialog.SelectionListener {
                override fun onCampaignSelected(campaignRuleId: String) {
                    // The id is stored in the view model and also published on the whiteboard, so
                    // other subscribers can react before the cell redraws.
                    viewModel.campaignRuleId = campaignRuleId
                    whiteBoard?.putString("CART_CONFIRM_CAMPAIGN", campaignRuleId)
                    hostCellManager?.notifyCellChanged()
                }
            }
        CampaignSelectedDialog(context, campaignRuleId, listener).show()
    }

    /*
     * 跳转满减解释
     */

    fun clickMJTip() {
        // 获取满减解释连接并跳转
        // 动态获取请求地址  /dynamic/h5
        launch {
            // This runs in a coroutine because the request suspends until the common-info response
            // arrives.
            val dynamicConfig = UserCenterApi.getCommonInfo()
            if (dynamicConfig.isSuccess) {
                // If any level of the result is missing, the link is empty and the click has no
                // effect.
                var manjianLink = dynamicConfig.result?.item?.url_list?.manjian_rules_url ?: ""
                if (manjianLink.isNotEmpty()) {
                    this@MKOItemAgent.navigateRoute("/dynamic/h5", RouteHelper.createUrlBundle(manjianLink))
                }
            } else {
                // On failure the user sees the message and the error is logged, with no
                // navigation.
                ToastUtil.showMessage(dynamicConfig.msg)
                LogUtil.logThrowable(dynamicConfig.error)
            }
        }
    }

}
