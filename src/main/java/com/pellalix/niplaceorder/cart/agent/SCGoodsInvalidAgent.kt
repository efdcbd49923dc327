/*
 * Shows the cart's invalid goods and lets the user delete all of them at once. onCreate copies
 * loseList from the whiteboard's "CART_DETAIL" entry into mDataList. The GoodsInvalidCell reads
 * that list through getInvalidList. onClickClear asks for confirmation, calls CartApi.deleteCart
 * in a coroutine, and on success empties the list and refreshes the cell.
 */
package com.pellalix.niplaceorder.cart.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.CartDetailResponse
import com.pellalix.viewmodel.business.model.Sku
import com.evdalin.common.shield.agent.NBaseLightAgent
import app.api.business.CartApi
import app.effect.isTruthy
import goods.cells.GoodsInvalidCell
import kotlinx.coroutines.launch

class SCGoodsInvalidAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<GoodsInvalidCell>(fragment, bridge, pageContainer), GoodsInvalidCell.InvalidGoodsCallback {

    /**
     * getInvalidList returns this same list object, so the cell sees the contents as loaded or
     * cleared by this agent.
     */
    private val mDataList = arrayListOf<Sku>()

    override fun getInvalidList(): List<Sku> = mDataList

    override fun onClickClear() {
        context.let {
            NormalDialog(it).apply {
                setContent("您确定要删除这些商品？")
                setConfirmBtnText("删除")
                setConfirmListener {
                    // The delete request starts only from the dialog's confirm listener.
                    this@SCGoodsInvalidAgent.launch {
                        // Every item yields one entry, and a null productSkuId becomes an empty
                        // string. For example, three items with one null id send three entries.
                        val list = mDataList.map { it.productSkuId.orEmpty() }
                        val result = CartApi.deleteCart(list)
                        // Both the call's success and the nested result flag must hold. Otherwise
                        // any error is logged, result.msg is shown and the list is kept.
                        if (result.isSuccess && result.result
                                ?.result.isTruthy()
                        ) {
                            // The list is emptied here, so the cell is refreshed with no items.
                            mDataList.clear()
                            updateAgentCell()
                            return@launch
                        }
                        result.error?.let { LogUtil.logThrowable(it) }
                        ToastUtil.showMessage(result.msg)
                    }
                }
                show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only when the whiteboard exists and holds a CartDetailResponse under
        // "CART_DETAIL"; otherwise the list stays as it was.
        whiteBoard?.getParcelable<CartDetailResponse>("CART_DETAIL")?.let { detail ->
            mDataList.clear()
            // A null or empty loseList leaves the list empty, but the cell is still refreshed.
            if (!detail.loseList.isNullOrEmpty()) {
                mDataList.addAll(detail.loseList!!)
            }
            updateAgentCell()
        }
    }

    override fun initCellInterface(): GoodsInvalidCell {
        // The agent passes itself as the callback, so the cell's clear action reaches
        // onClickClear.
        return GoodsInvalidCell(context, this)
    }
}
