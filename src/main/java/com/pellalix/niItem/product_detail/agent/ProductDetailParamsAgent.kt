/*
 * Keeps the product's detail entries, minus those titled "规格", for the parameters section. The
 * list is rebuilt each time a ProductDetailModel is published on the product-detail whiteboard
 * key. The section is created with this agent.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.viewmodel.business.model.NewDetailListItem
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.evdalin.common.shield.agent.NBaseLightAgent

import app.product.detail.ParamsSection

/**
 * 商品参数
 */
class ProductDetailParamsAgent(
    fragment: Fragment?, bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<ParamsSection>(fragment, bridge, pageContainer) {

    /**
     * Public and mutated in place, so anything holding a reference sees the current contents.
     */
    val paramsList = ArrayList<NewDetailListItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeWhiteBoard("KEY_PRODUCT_DETAIL") {
            if (it is ProductDetailModel) {
                // Cleared for every model so entries from an earlier model never pile up, even
                // when the new list is empty.
                paramsList.clear()
                if (!it.newDetailList.isNullOrEmpty()) {
                    // Entries whose title is exactly "规格" are dropped, e.g. titles A, 规格, B leave
                    // A and B.
                    paramsList.addAll(it.newDetailList!!.filter { item -> item.title != "规格" })
                    hostCellManager?.notifyCellChanged()
                }
            }
        }
    }
    override fun initCellInterface(): ParamsSection {
        return ParamsSection(context, this)
    }
}
