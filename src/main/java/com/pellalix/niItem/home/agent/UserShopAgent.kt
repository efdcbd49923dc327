/*
 * Supplies the brand shop cell to the page container, without data loading or callbacks of its
 * own.
 */
package com.pellalix.niItem.home.agent

import androidx.fragment.app.Fragment
import app.brand.cell.UserShopCell
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.evdalin.common.shield.agent.NBaseLightAgent

/**
 * 品牌店铺
 */
class UserShopAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) :
    NBaseLightAgent<UserShopCell>(fragment, bridge, pageContainer) {

    /**
     * The cell is built from the context alone; no listener or model is passed to it.
     */
    override fun initCellInterface(): UserShopCell {
        return UserShopCell(context)
    }
}
