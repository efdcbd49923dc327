/*
 * Agent for the add-real-name page that builds its single cell with itself as owner. addRealName
 * only pops the container fragment, which closes the page without passing any data back.
 */
package com.pellalix.usercenter.add_realname.agent

import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.evdalin.common.shield.agent.NBaseLightAgent
import app.navigation.popContainerFragment
import app.realname.cell.AddRealNameCell

/**
 * @Des: 添加新的实名认证Agent
 */
class AddRealNameAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<AddRealNameCell>(fragment, bridge, pageContainer) {


    override fun initCellInterface(): AddRealNameCell {
        return AddRealNameCell(context, this)
    }

    fun addRealName() {
        popContainerFragment()
    }

}
