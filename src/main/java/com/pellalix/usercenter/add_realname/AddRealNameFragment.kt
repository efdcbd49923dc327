/*
 * Hosts the add-real-name page. It supplies one shield config, which decides the page's agents, a
 * node cell manager built from the fragment's context, and its own layout. Once the activity
 * exists, it sets the black title and gives the recycler view to the agents as their container.
 */
package com.pellalix.usercenter.add_realname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.dianping.agentsdk.framework.CellManagerInterface
import com.dianping.shield.manager.ShieldNodeCellManager
import com.pellalix.usercenter.R
import com.evdalin.common.shield.fragment.AbsBaseFragment
import app.usercenter.config.addrealname.AddRealNameShieldConfig

/**
 * @Des: 实名认证Fragment
 */
@Route(path = "/usercenter/certification/add")
class AddRealNameFragment : AbsBaseFragment() {

    override fun createAgentListConfigs(): ArrayList<AgentListConfig>? {
        return arrayListOf(AddRealNameShieldConfig())
    }

    override fun initCellManager(): CellManagerInterface<*> {
        // requireContext throws if the fragment is not attached, so this must only run while it is
        // attached.
        return ShieldNodeCellManager(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_realname, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTitleBlack("添加实名认证")
        setAgentContainerView(getRecyclerView())
    }

}
