/*
 * Shows a marketing tag cell for a product or activity detail page and handles its add-on-order
 * action. Launch arguments set the activity id and whether that action is enabled. The tag comes
 * from the product-detail whiteboard key. The section built in initCellInterface gets this agent
 * as its listener and calls back into getMarketingTag, showDispatch and goAddOnOrder.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.brand_detail.ActivityDetailsFragment
import com.pellalix.viewmodel.business.model.ActivityDetailRepsonse
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.evdalin.common.shield.agent.NBaseLightAgent

import app.navigation.navigateRoute
import app.product.detail.MarketingTagSection

/**
 * 营销标签
 */
class ProductDetailMarketingTagAgent(
    fragment: Fragment?, bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<MarketingTagSection>(fragment, bridge, pageContainer),
    MarketingTagSection.MarketingTagSectionListener {

    /**
     * Stays empty until a model with a non-empty tag arrives, and a later empty or null tag never
     * clears a tag already stored.
     */
    private var mMarketingTag: String = ""
    private var mActivityId: String = ""
    private var mShowDispatch: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragment?.arguments?.let {
            mActivityId = it.getString("activityId") ?: ""
            // A missing key defaults to 1, so only an explicit 2 disables the action; 0, 1 or 3
            // all give true.
            mShowDispatch = it.getInt("isDetonation", 1) != 2
        }
        // The same key may carry either model type and both are handled alike; any other value is
        // ignored.
        subscribeWhiteBoard("KEY_PRODUCT_DETAIL") {
            if (it is ProductDetailModel) {
                if (!it.marketingTag.isNullOrEmpty()) {
                    mMarketingTag = it.marketingTag ?: ""
                    // Redraw is requested only when a non-empty tag is stored.
                    hostCellManager?.notifyCellChanged()
                }
            } else if (it is ActivityDetailRepsonse) {
                if (!it.marketingTag.isNullOrEmpty()) {
                    mMarketingTag = it.marketingTag ?: ""
                    hostCellManager?.notifyCellChanged()
                }
            }
        }
    }

    override fun initCellInterface(): MarketingTagSection {
        // requireContext throws if the host fragment is not attached at this point.
        return MarketingTagSection(hostFragment.requireContext(), this)
    }

    override fun getMarketingTag(): String {
        return mMarketingTag
    }

    override fun showDispatch(): Boolean {
        return mShowDispatch
    }

    /**
     * Does nothing when the action was disabled by the launch arguments.
     */
    override fun goAddOnOrder() {
        if (mShowDispatch) {
            // When an ActivityDetailsFragment is already in the container, pop() is called instead
            // of opening another detail page on top of it.
            if (containerFragment?.findFragment(ActivityDetailsFragment::class.java) == null) {
                val bundle = Bundle()
                // Passes the id from the launch arguments, or an empty string if none was given.
                bundle.putString("activityId", mActivityId)
                navigateRoute("/item/activity/detail", bundle)
            } else {
                containerFragment?.pop()
            }
        }
    }
}
