/*
 * Keeps the product page's size selection in step with a shared whiteboard by reading the product
 * model and the selected spec id from it and writing both back. When a model arrives with nothing
 * selected, it auto-selects the first usable size, and later models only refresh the cell. For
 * items that allow plus items, choosing a new size first refetches stock and replaces the model's
 * size list and sale status, then publishes the id and the model. Otherwise only the id is
 * published.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.product_detail.adapter.ProductSpecificationsAdapter
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.pellalix.viewmodel.business.model.SizeListItem
import com.evdalin.common.shield.agent.NBaseLightAgent
import app.product.detail.ProductSpecificationsCell
import app.cart.api.StatusChecks
import app.api.business.ProductApi2
import kotlinx.coroutines.launch

/**
 * 规格选择
 */
class ProductSpecificationsAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    container: PageContainerInterface<*>?
) : NBaseLightAgent<ProductSpecificationsCell>(
    fragment, bridge, container
), ProductSpecificationsAdapter.SelectionListener {

    /**
     * Empty means no size is chosen yet; it changes only through the spec-id subscription, never
     * directly in selected.
     */
    var selectedId: String = ""
        private set
    private var mActivityId: String = ""
    private var mProductId: String = ""
    var model: ProductDetailModel? = null
        private set

    override fun initCellInterface(): ProductSpecificationsCell {
        return ProductSpecificationsCell(context, this)
    }

    override fun onCreate(instanceState: Bundle?) {
        super.onCreate(instanceState)
        mActivityId = fragment?.arguments?.getString("activityId") ?: ""
        // Missing arguments give empty ids, which are still passed to the stock request.
        mProductId = fragment?.arguments?.getString("itemId") ?: ""
        subscribeWhiteBoard(
            "KEY_PRODUCT_DETAIL"
        ) {
            if (it is ProductDetailModel) {
                model = it
                val sizes = model?.sizeList ?: emptyList()
                // Only a model arriving with no selection triggers auto-selection; later models
                // just redraw the cell with the current choice.
                if (selectedId.isEmpty()) {
                    // pick the first size that is in stock, or that may still be added when plus items are allowed
                    val available = sizes.firstOrNull { size ->
                        val sum = size.surplusNum?.toIntOrNull() ?: 0
                        // A surplusNum of "3" counts as 3, while null or non-numeric text counts
                        // as 0, so such a size qualifies only through the plus-item test. If no
                        // size qualifies, nothing is selected.
                        sum > 0 || (model?.isItemCanPlus() == true && StatusChecks.isCountPositive(size.scaleIn))
                    }
                    available?.let { sel ->
                        selected(sel.productSkuId ?: "", sel)
                    }
                } else {
                    hostCellManager?.notifyCellChanged()
                }
            }
        }
        subscribeWhiteBoard(
            "KEY_PRODUCT_SPEC_ID"
        ) {
            // Ignoring an unchanged id avoids redundant cell refreshes.
            if (it is String && selectedId != it) {
                selectedId = it
                hostCellManager?.notifyCellChanged()
            }
        }
    }

    override fun selected(skuProductId: String, size: SizeListItem) {
        LogUtil.instance.logMessage("当前选择的SkuId: $skuProductId")
        if (model?.isItemCanPlus() == true) {
            val currentModel = model
            // Reselecting the current size sends no request.
            if (currentModel != null && selectedId != skuProductId) {
                launch {
                    subscribeLoading {
                        val result = ProductApi2.instance.fetchProductSurplusNum(
                            mActivityId, mProductId,
                        )
                        if (result.isSuccess){
                            // This mutates the same model instance this agent holds.
                            currentModel.sizeList = result.result?.sizeList?:emptyList()
                            currentModel.saleStatus = result.result?.saleStatus
                            // The id is written before the model so that when the detail
                            // subscriber sees the new model, selectedId is already set and it
                            // refreshes instead of auto-selecting again.
                            whiteBoard?.putString(
                                "KEY_PRODUCT_SPEC_ID", skuProductId
                            )
                            whiteBoard?.putParcelable(
                                "KEY_PRODUCT_DETAIL", currentModel
                            )
                        }else{
                            // On failure the previous selection stays.
                            ToastUtil.instance.showMessage(result.msg)
                        }
                    }
                }
            }
        } else {
            // Without plus items no stock refresh is done; the spec-id subscriber applies the new
            // id.
            whiteBoard?.putString("KEY_PRODUCT_SPEC_ID", skuProductId)
        }
    }
}
