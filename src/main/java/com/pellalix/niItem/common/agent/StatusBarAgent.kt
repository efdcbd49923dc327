/*
 * Adds a status bar section to the page by creating a StatusBarCell bound to this agent; the agent
 * keeps no state of its own.
 */
package com.pellalix.niItem.common.agent

import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.evdalin.common.shield.agent.NBaseLightAgent
import app.home.cell.StatusBarCell

class StatusBarAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<StatusBarCell>(fragment, bridge, pageContainer) {

    //第一步：接入Cell的继承CellInterface的对象
    override fun initCellInterface(): StatusBarCell {
        return StatusBarCell(context, this)
    }

}
