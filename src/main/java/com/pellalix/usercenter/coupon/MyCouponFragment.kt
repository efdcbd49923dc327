/*
 * Hosts the coupon screen. It inflates the layout, fills the tab bar with three status tabs, and
 * writes the selected tab position into the whiteboard under TAB_INDEX. It then hands recyclerView
 * to the base class as the container for the agents listed by MyCouponShieldConfig.
 */
package com.pellalix.usercenter.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dianping.agentsdk.framework.AgentListConfig
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.pellalix.usercenter.R
import com.pellalix.viewmodel.business.model.TabModel
import com.evdalin.common.shield.fragment.AbsBaseFragment
import app.popup.MyCouponShieldConfig

/**
 *Describe:我的优惠券
 */
class MyCouponFragment : AbsBaseFragment() {
    companion object {
        const val TAB_INDEX = "TabIndex"
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_coupon, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val mTabEntities = ArrayList<CustomTabEntity>()
        mTabEntities.add(TabModel("未使用", 0, 0))
        mTabEntities.add(TabModel("已使用", 0, 0))
        mTabEntities.add(TabModel("已过期", 0, 0))
        // view!! relies on onCreateView having already returned the inflated layout, which is the
        // case by the time onActivityCreated runs.
        view!!.findViewById<CommonTabLayout>(R.id.tab_layout).setTabData(mTabEntities)
        view!!.findViewById<CommonTabLayout>(R.id.tab_layout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Positions 0 to 2 follow the order in which the tabs were added. Tapping the tab
                // that is already selected goes to onTabReselect, which writes nothing.
                whiteBoard?.putInt(TAB_INDEX, position)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        agentContainerView = recyclerView
    }

    override fun getAgentConfigs(): ArrayList<AgentListConfig> {
        return arrayListOf<AgentListConfig>(MyCouponShieldConfig())
    }
}
