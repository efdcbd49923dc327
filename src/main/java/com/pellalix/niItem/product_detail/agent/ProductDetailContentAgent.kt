/*
 * Supplies the product detail content cell with the latest model and a flat list of image URLs.
 * Each whiteboard update replaces the model, rebuilds materialImgs from the model's two
 * comma-separated image fields, and asks the cell manager to redraw.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.product_detail.cell.ProductDetailContentCell
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.evdalin.common.shield.agent.NBaseLightAgent

class ProductDetailContentAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<ProductDetailContentCell>(fragment, bridge, pageContainer) {
    /** 商品详情 */
    var model: ProductDetailModel? = null
        private set

    /** 图片素材图 */
    val materialImgs: MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //观察数据
        subscribeWhiteBoard("KEY_PRODUCT_DETAIL") {
            if (it !is ProductDetailModel) {
                return@subscribeWhiteBoard
            }
            model = it
            // Cleared on every update so repeated models do not pile up images.
            materialImgs.clear()

            if (!it.imageUrl.isNullOrEmpty()) {
                // The imageUrl entries go first in reverse order, then the imgMaterial entries in
                // order. For example, "a,b,c" and "x,y" give c, b, a, x, y.
                val split = it.imageUrl!!.split(",")
                if (split.isNotEmpty()) {
                    materialImgs.addAll(split.toList().reversed())
                }
            }

            if (!it.imgMaterial.isNullOrEmpty()) {
                materialImgs.addAll(it.imgMaterial!!.split(","))
            }
            hostCellManager?.notifyCellChanged()
        }
    }

    /**
     * The cell is built with this agent as its owner.
     */
    override fun initCellInterface(): ProductDetailContentCell {
        return ProductDetailContentCell(context, this)
    }
}
