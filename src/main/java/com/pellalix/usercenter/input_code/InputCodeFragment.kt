/*
 * Hosts the verification-code screen at its route: it inflates its layout, sets a normal title,
 * attaches the recycler view as the agent container and loads agents from a single
 * InputCodeShieldConfig. Unlike the crop page, it also supplies its own cell manager.
 */
package com.pellalix.usercenter.input_code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.usercenter.config.inputcode.InputCodeShieldConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.dianping.agentsdk.framework.CellManagerInterface
import com.dianping.shield.manager.ShieldNodeCellManager
import com.pellalix.usercenter.R
import com.evdalin.common.shield.fragment.AbsBaseFragment

@Route(path = "/login/verification_code")
class InputCodeFragment : AbsBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_input_code, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setNormalTitle("输入验证码")
        // Runs after super, when the view inflated in onCreateView is available.
        setAgentContainerView(getRecyclerView())
    }

    override fun initCellManager(): CellManagerInterface<*> {
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        return ShieldNodeCellManager(requireContext())
    }

    override fun createAgentListConfigs(): ArrayList<AgentListConfig>? {
        return arrayListOf(InputCodeShieldConfig())
    }

    companion object
}
