/*
 * Places a CartDividerCell as a plain cell in the agent page, with no data or callbacks of its
 * own.
 */
package com.pellalix.niplaceorder.cartNew.agent

import androidx.fragment.app.Fragment
import cart.divider.CartDividerCell
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.evdalin.common.shield.agent.NBaseLightAgent

class EmptyHeaderAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<CartDividerCell>(fragment, bridge, pageContainer){
    /**
     * The cell is built with only the context, so nothing in this agent changes it later.
     */
    override fun initCellInterface(): CartDividerCell {
        return CartDividerCell(context)
    }
}
