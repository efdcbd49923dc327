/*
 * Bridges BurstTypeCell to session and navigation: the cell reads the tab titles, the nested goods
 * lists and the manager-role flag from here, and calls back to open a goods' burst detail or the
 * full burst list.
 */
package com.pellalix.niItem.home.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.navigation.navigateRoute
import app.session.store.SessionStore
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.evdalin.common.shield.agent.NBaseLightAgent
import com.pellalix.niItem.home.cell.BurstTypeCell
import com.pellalix.viewmodel.business.model.HotProductListModel

/**
 * The old home's burst (爆款) types (written from HomeAgentConfig and BurstTypeCell's listener).
 * Nothing of this version fills the tabs, so the lists stay empty and the cell shows no section;
 * a goods tap opens the burst detail, "more" the burst list.
 */
class BurstTypeAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<BurstTypeCell>(fragment, bridge, pageContainer), BurstTypeCell.BurstListener {

    /**
     * Three levels of nesting; only the outer list is mutable, so tabs are added or removed in
     * place while each tab's inner lists are replaced as a whole.
     */
    override val burstList: MutableList<List<List<HotProductListModel>>> = mutableListOf()

    override val burstTitleList: MutableList<String> = mutableListOf()

    override fun initCellInterface(): BurstTypeCell {
        return BurstTypeCell(context, this)
    }

    /**
     * Read from the session on every call rather than cached.
     */
    override fun isRoleNameB(): Boolean = SessionStore.hasManagerRole()

    /**
     * True only while the host fragment is resumed; a null fragment gives false.
     */
    override fun pageExposeScreenOnResume(): Boolean = fragment?.isResumed == true

    /**
     * productId is sent under itemId, the same key ItemAgent uses for goodsId.
     */
    override fun startBurstDetails(model: HotProductListModel) {
        val bundle = Bundle()
        bundle.putString("activityId", model.activityId)
        bundle.putString("itemId", model.productId)
        navigateRoute("/item/burst/detail", bundle)
    }

    override fun startMoreBurst() {
        // Opens the list route with no arguments.
        navigateRoute("/item/burst/list")
    }
}
