/*
 * Shows the delivery addresses of the product. onCreate subscribes to "KEY_PRODUCT_DETAIL" and,
 * for each ProductDetailModel, copies deliverAddresses into deliveryAddressList, then redraws the
 * cell. The cell toggles isHideMore, whose setter also redraws.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.product_detail.cell.ProductDetailDeliveryCell
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.evdalin.common.shield.agent.NBaseLightAgent

// 商品配送地址
class ProductDetailDeliveryAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?)
    : NBaseLightAgent<ProductDetailDeliveryCell>(fragment, bridge, pageContainer), ProductDetailDeliveryCell.DeliveryListener {

    override val deliveryAddressList: ArrayList<String> = arrayListOf()

    /**
     * Each assignment redraws the cell, even when the value is unchanged.
     */
    override var isHideMore = true
        set(value) {
            field = value

            hostCellManager?.notifyCellChanged()
        }

    override fun initCellInterface(): ProductDetailDeliveryCell {

        return ProductDetailDeliveryCell(context, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscribeWhiteBoard("KEY_PRODUCT_DETAIL") {

            if (it is ProductDetailModel) {

                // The list is cleared first, so a model with null or empty addresses leaves it
                // empty.
                deliveryAddressList.clear()

                it.deliverAddresses?.let {
                    if (it.isNotEmpty()) {
                        deliveryAddressList.addAll(it)
                    }
                }

                hostCellManager?.notifyCellChanged()
            }

        }
    }}
