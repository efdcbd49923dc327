/*
 * Fills the EnsureSection cell with the service-guarantee tags of the product published under
 * KEY_PRODUCT_DETAIL, after giving the section divider 12-unit left and right offsets. Each new
 * model replaces the contents of serviceItems and then asks the cell manager to redraw.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.product.detail.EnsureSection
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.shield.entity.PageDividerThemeParams
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.pellalix.viewmodel.business.model.ServiceListItem
import com.evdalin.common.shield.agent.NBaseLightAgent

/**
 * 商品详情 - 服务保障
 */
class ProductDetailEnsureAgent(
    hostFragment: Fragment?, bridgeInterface: DriverInterface?,
    hostContainer: PageContainerInterface<*>?
) : NBaseLightAgent<EnsureSection>(hostFragment, bridgeInterface, hostContainer) {

    /**
     * This list is public so the section can read it. It is rebuilt in place for every model, so
     * the list object itself never changes.
     */
    val serviceItems = arrayListOf<ServiceListItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feature.setPageDividerTheme(PageDividerThemeParams.dividerLeftOffset(12))
        feature.setPageDividerTheme(PageDividerThemeParams.dividerRightOffset(12))

        subscribeObjWhiteBoard<Any>("KEY_PRODUCT_DETAIL") { s ->
            if (s is ProductDetailModel) {
                // The list is cleared first so that a model with a null or empty tag list leaves
                // the section empty instead of still showing the previous product's tags.
                serviceItems.clear()
                val list = s.serviceTag?.list
                if (!list.isNullOrEmpty()) {
                    serviceItems.addAll(list)
                }
                hostCellManager?.notifyCellChanged()
            }
        }
    }

    override fun initCellInterface(): EnsureSection {
        return EnsureSection(context, this)
    }
}
