/*
 * Hosts the real-name list page as a fragment reached through the route
 * "/usercenter/certification/list". Its rows come from the agents configured by MainShieldConfig
 * rather than from views of its own. The fragment inflates the layout, hands recyclerView to the
 * agent framework once the activity exists, then sets the title.
 */
package com.pellalix.usercenter.realname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.usercenter.R
import com.evdalin.common.shield.fragment.AbsBaseFragment
import app.shield.config.MainShieldConfig

@Route(path = "/usercenter/certification/list")
class RealNameListFragment : AbsBaseFragment() {

    override fun getAgentConfigs(): ArrayList<AgentListConfig>? = arrayListOf<AgentListConfig>(MainShieldConfig())

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The agents attach their cells to this list, so the layout must already be inflated.
        setAgentContainerView(recyclerView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
        View? = inflater.inflate(R.layout.fragment_realname_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleBlack("实名认证")
    }

    companion object
}
