/*
 * Shield page whose agents come from AddressSettingDetailShieldConfig, shown in the base
 * fragment's RecyclerView with a node cell manager. The title depends only on whether an
 * Edit_Address argument is present, and the save button does no saving itself: it only writes a
 * whiteboard string under AddressSettingDetailAgent.Key_Save_Address.
 */
package com.pellalix.usercenter.address_setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.usercenter.config.addresssetting.AddressSettingDetailShieldConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.dianping.agentsdk.framework.CellManagerInterface
import com.dianping.shield.manager.ShieldNodeCellManager
import com.pellalix.usercenter.R
import com.pellalix.usercenter.address_setting.agent.AddressSettingDetailAgent
import com.evdalin.common.shield.fragment.AbsBaseFragment

/**
 * 新增/编辑收货地址: the form comes from AddressSettingDetailShieldConfig; an "Edit_Address"
 * argument edits that address. The save button asks the agent to save through the whiteboard.
 */
@Route(path = "/usercenter/address/add")
class AddressSettingFragment : AbsBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_address_setting, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only the presence of the key is checked; its value is not read here.
        setNormalTitle(if (arguments?.containsKey("Edit_Address") == true) "编辑收货地址" else "新增收货地址")
        setAgentContainerView(getRecyclerView())
        requireView().findViewById<View>(R.id.bt_save).setOnClickListener {
            // The key itself is used as the value; every tap writes it again.
            whiteBoard?.putString(AddressSettingDetailAgent.Key_Save_Address, AddressSettingDetailAgent.Key_Save_Address)
        }
    }

    /**
     * Pull-to-refresh and load-more are both turned off for this form.
     */
    override fun isSwipeRefreshEnabled() = false

    override fun isLoadMoreEnabled() = false

    override fun initCellManager(): CellManagerInterface<*> {
        // Built with requireContext, which throws if the fragment is not attached.
        return ShieldNodeCellManager(requireContext())
    }

    override fun createAgentListConfigs(): ArrayList<AgentListConfig>? {
        return arrayListOf(AddressSettingDetailShieldConfig())
    }
}
