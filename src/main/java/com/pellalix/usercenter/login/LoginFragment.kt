/*
 * Shield page that inflates fragment_login, titles it 登录, and lets the agents from
 * LoginShieldConfig fill the base fragment's RecyclerView through a node cell manager.
 */
package com.pellalix.usercenter.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.usercenter.config.login.LoginShieldConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.dianping.agentsdk.framework.CellManagerInterface
import com.dianping.shield.manager.ShieldNodeCellManager
import com.pellalix.usercenter.R
import com.evdalin.common.shield.fragment.AbsBaseFragment

/**
 * 登录: phone number page, its agent comes from LoginShieldConfig.
 */
@Route(path = "/login/login")
class LoginFragment : AbsBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title and agent container are set only after super.onActivityCreated has finished.
        setNormalTitle("登录")
        setAgentContainerView(getRecyclerView())
    }

    override fun initCellManager(): CellManagerInterface<*> {
        // Built with requireContext, which throws if the fragment is not attached.
        return ShieldNodeCellManager(requireContext())
    }

    override fun createAgentListConfigs(): ArrayList<AgentListConfig>? {
        // A new config list on every call.
        return arrayListOf(LoginShieldConfig())
    }
}
