/*
 * Adds a divider section to the page: the agent holds no data or state and only supplies a
 * GoodsDividerCell built from its own context.
 */
package com.pellalix.niplaceorder.cart.agent

import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.evdalin.common.shield.agent.NBaseLightAgent
import goods.divider.GoodsDividerCell

class EmptyHeaderAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?,
) : NBaseLightAgent<GoodsDividerCell>(fragment, bridge, pageContainer) {

    override fun initCellInterface(): GoodsDividerCell {
        return GoodsDividerCell(context)
    }
}
