/*
 * Shows the coupon center page. It inflates a fixed layout, then hands the base fragment's
 * recycler view over as the container for the agents that one CouponCenterShieldConfig describes.
 */
package com.pellalix.usercenter.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.popup.CouponCenterShieldConfig
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.usercenter.R
import com.evdalin.common.shield.fragment.AbsBaseFragment

class CouponCenterFragment : AbsBaseFragment() {

    override fun getAgentListConfigs(): ArrayList<AgentListConfig> {
        // A new single-element list is built on each call, so this screen always has exactly one
        // config.
        return arrayListOf<AgentListConfig>(CouponCenterShieldConfig())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The container is set after the super call, once the view from onCreateView already
        // exists.
        setAgentContainerView(getRecyclerView())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_coupon_center, container, false)
    }

    companion object
}
