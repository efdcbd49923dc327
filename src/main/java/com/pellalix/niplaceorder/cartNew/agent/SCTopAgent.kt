/*
 * Acts as the listener for a TopCell's manage button. Each click flips a local boolean and pushes
 * the new value back into the cell.
 */
package com.pellalix.niplaceorder.cartNew.agent

import androidx.fragment.app.Fragment
import goods.cells.TopCell
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.evdalin.common.shield.agent.NBaseLightAgent

class SCTopAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<TopCell>(fragment, bridge, pageContainer), TopCell.TopCellListener {
    /**
     * Starts as true, so the first click sends false to the cell.
     */
    var mManageStatus = true
    override fun onManageClick() {
        mManageStatus = !mManageStatus
        baseViewCell.updateManageButton(mManageStatus)
    }

    override fun initCellInterface(): TopCell {
        return TopCell(context, this)
    }
}
