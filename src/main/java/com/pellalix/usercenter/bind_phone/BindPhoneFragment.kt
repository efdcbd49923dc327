/*
 * Shield page that inflates fragment_bind_phone, sets its title, and hands the base fragment's
 * RecyclerView to the agents from BindPhoneShieldConfig, laid out by a node cell manager.
 */
package com.pellalix.usercenter.bind_phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.usercenter.config.bindphone.BindPhoneShieldConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.dianping.agentsdk.framework.CellManagerInterface
import com.dianping.shield.manager.ShieldNodeCellManager
import com.pellalix.usercenter.R
import com.evdalin.common.shield.fragment.AbsBaseFragment

/**
 * 绑定手机号: its agent comes from BindPhoneShieldConfig.
 */
@Route(path = "/usercenter/update_mobile")
class BindPhoneFragment : AbsBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bind_phone, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title and agent container are set only after super.onActivityCreated has finished.
        setNormalTitle("绑定手机号")
        setAgentContainerView(getRecyclerView())
    }

    override fun initCellManager(): CellManagerInterface<*> {
        // Built with requireContext, which throws if the fragment is not attached.
        return ShieldNodeCellManager(requireContext())
    }

    override fun createAgentListConfigs(): ArrayList<AgentListConfig>? {
        // A new config list on every call.
        return arrayListOf(BindPhoneShieldConfig())
    }
}
