/*
 * Shows the brand section of a product detail page. onCreate takes the item and activity IDs from
 * the fragment arguments and keeps the latest ProductDetailModel from the whiteboard, refreshing
 * the cell on each update. The agent gives itself to the cell it creates and, as the brand click
 * listener, opens another product's detail page.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.product_detail.adapter.ProductBrandAdapter
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.evdalin.common.shield.agent.NBaseLightAgent
import app.navigation.navigateRoute
import app.product.detail.ProductBrandCell

class ProductDetailBrandAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<ProductBrandCell>(fragment, bridge, pageContainer), ProductBrandAdapter.OnBrandClickListener {
    /** 商品详情 */
    var model: ProductDetailModel? = null
        private set

    /** 活动ID */
    var activityId = ""
        private set

    /** 商品ID */
    var productId = ""
        private set

    /**
     * The parameters shadow the properties, so navigation uses the clicked product's IDs, stored
     * under the same keys that onCreate reads.
     */
    override fun onClick(productId: String, activityId: String) {
        val t = Bundle()
        t.putString("activityId", activityId)
        t.putString("itemId", productId)
        navigateRoute("/item/detail", t)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragment?.arguments?.let {
            productId = it.getString("itemId").orEmpty()
            activityId = it.getString("activityId").orEmpty()
        }

        //观察数据
        subscribeWhiteBoard("KEY_PRODUCT_DETAIL") {
            // Other payload types are ignored and the previous model is kept.
            if (it !is ProductDetailModel) {
                return@subscribeWhiteBoard
            }
            model = it
            hostCellManager?.notifyCellChanged()
        }
    }

    /**
     * The cell is built with this agent as its owner.
     */
    override fun initCellInterface(): ProductBrandCell {
        return ProductBrandCell(context, this)
    }
}
