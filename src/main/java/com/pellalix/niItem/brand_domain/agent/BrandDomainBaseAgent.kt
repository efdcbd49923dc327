/*
 * Base agent for brand-domain pages that holds a coupon theme and a page type. Both are read from
 * the fragment arguments in onCreate.
 */
package com.pellalix.niItem.brand_domain.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.evdalin.common.shield.agent.NBaseLightAgent
import app.cell.LegacyViewCell
import app.theme.coupon.CouponStyle
import app.theme.coupon.RedCouponStyle

abstract class BrandDomainBaseAgent<T : LegacyViewCell> : NBaseLightAgent<T>{

    constructor(
        fragment: Fragment?,
        bridge: DriverInterface?,
        pageContainer: PageContainerInterface<*>?
    ) : super(fragment, bridge, pageContainer)

    /**
     * 主题
     */
    var mTheme: CouponStyle? = null
        get() {
            if (field == null) {
                field = RedCouponStyle()
            }
            return field
        }

    /**
     * 页面类型
     */
    var mDomainType: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "theme" argument, or one that is not a CouponStyle, gives RedCouponStyle.
        mTheme = (arguments?.get("theme") as? CouponStyle) ?: RedCouponStyle()
        // A missing "domainType" argument, or one that is not an Int, gives 0.
        mDomainType = (arguments?.get("domainType") as? Int) ?: 0

    }
}
