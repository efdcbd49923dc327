/*
 * Marks the floating title cell as having data once any BrandVenueActivityListModel event arrives
 * on "ActivityList". hasData reports that flag, and the theme falls back to a red style.
 */
package com.pellalix.niItem.brand_domain.agent

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.viewmodel.business.model.BrandVenueActivityListModel

import app.brand.domain.cell.BrandFloatTitleAdapter
import app.theme.coupon.CouponStyle
import app.theme.coupon.RedCouponStyle

class BrandFloatItemTitleAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    BrandDomainBaseAgent<BrandFloatTitleAdapter>(fragment, bridge, pageContainer),BrandFloatTitleAdapter.FloatListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        whiteBoard?.getObservable("ActivityList")?.subscribe { event ->
            val activityListModel = event as? BrandVenueActivityListModel
            activityListModel?.also { model ->
                hasProductData = true
            }
        }?.also { mSubscriptionList.add(it) }
    }

    /**
     * Set only by the subscription in onCreate and never reset, so after one activity event it
     * stays true.
     */
    var hasProductData: Boolean = false

    override fun hasData(): Boolean {
        return hasProductData
    }

    override fun getTheme(): CouponStyle {
        // Creates a new red style on each call while mTheme is null.
        return mTheme ?: RedCouponStyle()
    }

    override fun initCellInterface(): BrandFloatTitleAdapter {
        // The adapter receives this agent as its FloatListener.
        return BrandFloatTitleAdapter(context,this)
    }
}
