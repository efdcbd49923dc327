/*
 * Shield light agent that drives MKOHaiTaoDescCell on the order-confirmation page and shares
 * MakeSureOrderViewModel with other users of the same fragment. When the CART_CONFIRM_ORDER_RESULT
 * whiteboard key fires, it reads confirmInfo, sets isHaitao and asks the cell manager to redraw.
 * showProtocolDialog and updateSelectedStatus are public entry points, and the cell receives this
 * agent in its constructor.
 */
package com.pellalix.niplaceorder.makeSureV2.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.effect.isTruthy
import app.navigation.navigateRoute
import app.route.RouteHelper
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niplaceorder.makeSureV2.MakeSureOrderViewModel
import com.pellalix.niplaceorder.makeSureV2.cell.MKOHaiTaoDescCell
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.launch

class MKOHaiTaoDescAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<MKOHaiTaoDescCell>(fragment, bridge, pageContainer) {
    /**
     * Lazily resolved on first use; throws if the agent was built with a null fragment.
     */
    val viewModel: MakeSureOrderViewModel by lazy {
        ViewModelProvider(fragment!!).get(MakeSureOrderViewModel::class.java)
    }

    var isHaitao = false
    /**
     * Written outside this class; updateSelectedStatus publishes whatever value it holds at call
     * time.
     */
    var hasAgree = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscribeWhiteBoard("CART_CONFIRM_ORDER_RESULT") {
            val confirmResponse = viewModel.confirmInfo
            // A null confirmInfo leaves isHaitao unchanged and skips the redraw.
            if (null != confirmResponse) {
                isHaitao = confirmResponse.isHaitao.isTruthy()
                hostCellManager?.notifyCellChanged()
            }
        }
    }

    fun showProtocolDialog() {
        launch {
            val result = UserCenterApi.getCommonInfo()
            if (result.isSuccess) {
                val url = result.result?.item?.url_list?.haitao_rules_url.orEmpty()
                // A blank or missing rules URL does nothing; only a failed request shows a toast.
                if (url.isNotEmpty()) {
                    this@MKOHaiTaoDescAgent.navigateRoute("/dynamic/h5", RouteHelper.createUrlBundle(url))
                }
            } else {
                ToastUtil.instance.showMessage(result.msg)
            }
        }
    }

    fun updateSelectedStatus() {
        // Skipped when whiteBoard is null.
        whiteBoard?.putBoolean("CART_CONFIRM_AGREE_HAITAO_PROTOCOL", hasAgree)
    }

    override fun initCellInterface(): MKOHaiTaoDescCell {
        return MKOHaiTaoDescCell(context, this)
    }
}
