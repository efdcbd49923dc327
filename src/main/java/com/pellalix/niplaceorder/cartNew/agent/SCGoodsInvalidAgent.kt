/*
 * Keeps the cart's invalid SKUs and feeds them to a CartInvalidCell, which reads them back through
 * getInvalidList. In onCreate the agent subscribes to the whiteboard key "CART_DETAIL". On each
 * Boolean event it refills the list from the loseList of the fragment-scoped CartDetailViewModel
 * and redraws the cell. The clear button asks for confirmation, then deletes every listed SKU
 * through CartApi. It empties the list only when the server reports success.
 */
package com.pellalix.niplaceorder.cartNew.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.effect.StringUtils
import app.api.business.CartApi
import cart.invalid.CartInvalidCell
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niplaceorder.cartNew.CartDetailViewModel
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.Sku
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.launch

class SCGoodsInvalidAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<CartInvalidCell>(fragment, bridge, pageContainer), CartInvalidCell.CartInvalidCallback {
    /**
     * This list is the only source the cell reads. It is mutated in place, so every change needs
     * an updateAgentCell to show up.
     */
    private val invalidList = arrayListOf<Sku>()

    override fun getInvalidList(): List<Sku> = invalidList


    override fun onClickClear() {

        val normalDialog = NormalDialog(context)
        normalDialog.setContent("您确定要删除这些商品？")
        normalDialog.setConfirmBtnText("删除")
        normalDialog.setConfirmListener {
            launch {
                // A SKU with a null productSkuId is sent as an empty string rather than skipped.
                var productSkuIds = invalidList.map {
                    it.productSkuId ?: ""
                }
                val bizDataResponse = CartApi.deleteCart(ids = productSkuIds)
                // Both the transport flag and a truthy result field must hold. Otherwise the list
                // is kept and the server message is toasted.
                if (bizDataResponse.isSuccess && StringUtils.isTruthy(bizDataResponse.result?.result)) {
                    invalidList.clear()
                    updateAgentCell()
                } else {
                    bizDataResponse.error?.let { LogUtil.logThrowable(it) }
                    ToastUtil.showMessage(bizDataResponse.msg)
                }
            }
        }
        normalDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reload the invalid goods whenever the cart detail is refreshed
        whiteBoard?.getObservable("CART_DETAIL")?.subscribe {
            // Any Boolean triggers a reload, whether it is true or false. Other payload types are
            // ignored.
            if (it is Boolean) {
                invalidList.clear()
                // A null or empty loseList leaves the list cleared, and the cell is still redrawn
                // so it shows as empty.
                viewModel.response?.loseList?.takeIf { it.isNotEmpty() }?.run {
                    invalidList.addAll(viewModel.response!!.loseList!!)
                }
                updateAgentCell()
            }
        }?.let { mSubscriptionList.add(it) }
    }

    private val viewModel: CartDetailViewModel by lazy {
        // ViewModelProvider returns the same instance for the same fragment, so this reads the
        // response that other users of that fragment's view model loaded. The !! throws if the
        // agent has no fragment.
        ViewModelProvider(fragment!!).get(CartDetailViewModel::class.java)
    }

    override fun initCellInterface(): CartInvalidCell {
        return CartInvalidCell(context, this)
    }


}
