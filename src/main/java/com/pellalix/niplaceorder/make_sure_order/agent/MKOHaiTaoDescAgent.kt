/*
 * Shows the haitao description cell on the order confirmation page and tracks whether the order is
 * haitao and whether the user agreed. Confirmation results arrive through the whiteboard and
 * refresh the cell. showProtocolDialog fetches the rules link and opens it as an H5 page.
 * updateSelectedStatus publishes hasAgree back to the whiteboard.
 */
package com.pellalix.niplaceorder.make_sure_order.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.navigation.navigateRoute
import app.route.RouteHelper
import app.effect.StringUtils
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niplaceorder.make_sure_order.cell.MKOHaiTaoDescCell
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.model.ConfirmGoodsInfoResponse
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.launch

class MKOHaiTaoDescAgent(fragment: Fragment?,
                         bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?)
    : NBaseLightAgent<MKOHaiTaoDescCell>(fragment, bridge, pageContainer) {

    /**
     * Setting this alone does not reach the whiteboard; it is published only when
     * updateSelectedStatus runs.
     */
    var hasAgree = false
    /**
     * Stays false until a ConfirmGoodsInfoResponse arrives.
     */
    var isHaitao = false

    override fun initCellInterface(): MKOHaiTaoDescCell {
        return MKOHaiTaoDescCell(context, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscribeWhiteBoard("CART_CONFIRM_ORDER_RESULT") {
            // Other payload types are ignored and leave isHaitao unchanged.
            if (it is ConfirmGoodsInfoResponse) {
                isHaitao = StringUtils.isTruthy(it.isHaitao)
                // Refreshes the cell so it picks up the new isHaitao value.
                hostCellManager?.notifyCellChanged()
            }
        }

    }

    /**
     * 跳转到协议页面
     */
    fun showProtocolDialog() {
        launch {
            val liveData = UserCenterApi.getCommonInfo()
            if (liveData.isSuccess) {
                val url = liveData.result?.item?.url_list?.haitao_rules_url.orEmpty()
                // A missing or empty link does nothing and shows no message.
                if (url.isNotEmpty()) {
                    navigateRoute("/dynamic/h5", RouteHelper.createUrlBundle(url))
                }
            } else {
                ToastUtil.showMessage(liveData.msg)
            }
        }
    }

    fun updateSelectedStatus() {
        whiteBoard?.putBoolean("CART_CONFIRM_AGREE_HAITAO_PROTOCOL", hasAgree)
    }
}
