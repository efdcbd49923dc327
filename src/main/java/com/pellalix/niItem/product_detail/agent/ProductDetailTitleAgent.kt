/*
 * Supplies the product title cell with a ProductTitleBean taken from two whiteboard sources. A
 * ProductDetailModel on KEY_PRODUCT_DETAIL sets both the bean and the seckill flag. A
 * HotProductDetail on Key_Burst_Details replaces only the bean, and whichever source arrives last
 * wins. The cell calls back here to open the after-sales page or the share page.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.navigation.navigateRoute
import app.route.RouteHelper
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.product_detail.cell.ProductDetailTitleCell
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.bean.getProductTitleBean
import com.pellalix.viewmodel.business.bean.ProductTitleBean
import com.pellalix.viewmodel.business.model.HotProductDetail
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.launch

class ProductDetailTitleAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<ProductDetailTitleCell>(fragment, bridge, pageContainer), ProductDetailTitleCell.Listener {

    /**
     * Set only from ProductDetailModel, so burst-detail updates keep the last value, which starts
     * as false.
     */
    private var mIsSecKill: Boolean = false

    var bean: ProductTitleBean? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeWhiteBoard("KEY_PRODUCT_DETAIL") {
            if (it is ProductDetailModel) {
                mIsSecKill = it.isSelKill()
                bean = it.getProductTitleBean()
                hostCellManager?.notifyCellChanged()
            }
        }

        // This subscription is made by hand. let yields the subscription, or null when the
        // whiteboard or observable is missing.
        whiteBoard?.getObservable("Key_Burst_Details")?.let {
            (it.subscribe { value ->
                if (value is HotProductDetail) {
                    bean = value.getProductTitleBean()
                    hostCellManager?.notifyCellChanged()
                }
            })
        }.apply {
            if (this != null) {
                // Only a real subscription is kept in mSubscriptionList; the null case is skipped.
                mSubscriptionList.add(this)
            }
        }
    }

    override fun initCellInterface(): ProductDetailTitleCell {
        return ProductDetailTitleCell(context, this)
    }

    override fun getProductTitleBean(): ProductTitleBean? {
        return bean
    }

    override fun isSecKill(): Boolean {
        return mIsSecKill
    }

    override fun jumpAfterSaleTip() {
        // Opens the after-sales page taken from the dynamic config, if one is set
        launch {
            val result = UserCenterApi.instance.getCommonInfo()
            // A null anywhere along the url_list path gives an empty string, so no navigation
            // happens.
            val url = result.result?.item?.url_list?.after_sales_url.orEmpty()
            if (url.isNotEmpty()) {
                navigateRoute("/dynamic/h5", RouteHelper.createUrlBundle(url))
            }
        }
    }

    override fun jumpShareProduct() {
        // Without fragment arguments, sharing does nothing.
        val bundle = fragment.arguments ?: return
        val productBundle = Bundle().apply {
            // Missing ids are passed as empty strings, and isActivity is always false from this
            // agent.
            putString("activityId", bundle.getString("activityId").orEmpty())
            putString("itemId", bundle.getString("itemId").orEmpty())
            putBoolean("isActivity", false)
        }
        navigateRoute("/share/activity", productBundle)
    }
}
