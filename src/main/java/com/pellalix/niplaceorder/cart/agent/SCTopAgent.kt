/*
 * Supplies the cart's top cell and handles its manage button. Each click flips mManageStatus and
 * passes the new value to the cell through updateManageButton.
 */
package com.pellalix.niplaceorder.cart.agent

import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.evdalin.common.shield.agent.NBaseLightAgent
import goods.cells.TopCell

class SCTopAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?,
) : NBaseLightAgent<TopCell>(fragment, bridge, pageContainer), TopCell.TopCellListener {

    private var mManageStatus = true

    override fun onManageClick() {
        // The flag starts at true, so the first click sends false and the second sends true.
        mManageStatus = !mManageStatus
        baseViewCell.updateManageButton(mManageStatus)
    }

    override fun initCellInterface(): TopCell {
        return TopCell(context, this)
    }
}
