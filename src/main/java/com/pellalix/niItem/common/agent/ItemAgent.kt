/*
 * Base agent for goods lists that turns ItemCell's taps into route navigation, passing the goods'
 * activity id and goods id in a Bundle; subclasses provide the cell and its data.
 */
package com.pellalix.niItem.common.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.navigation.navigateRoute
import app.session.store.SessionStore
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.evdalin.common.shield.agent.NBaseLightAgent
import com.pellalix.niItem.common.cell.ItemCell
import com.pellalix.viewmodel.business.model.CommonGoodsModel

/**
 * Agent of a two-column goods list (ItemCell): a tap opens the goods, share opens the share page;
 * subclasses supply the rows.
 */
abstract class ItemAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<ItemCell>(fragment, bridge, pageContainer), ItemCell.Listener {

    /**
     * Read from the session on every access rather than cached, so a role change shows on the next
     * bind.
     */
    override val isRoleNameB: Boolean
        get() = SessionStore.hasManagerRole()

    /**
     * The goods id travels under the key itemId, not goodsId.
     */
    override fun onItemClick(model: CommonGoodsModel) {
        navigateRoute("/item/detail", Bundle().apply {
            putString("activityId", model.activityId)
            putString("itemId", model.goodsId)
        })
    }

    /**
     * row and section are not used; isActivity is always false on this path.
     */
    override fun onItemShareClick(row: Int, section: Int, model: CommonGoodsModel) {
        navigateRoute("/share/activity", Bundle().apply {
            putBoolean("isActivity", false)
            putString("activityId", model.activityId)
            putString("itemId", model.goodsId)
        })
    }
}
