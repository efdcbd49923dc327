/*
 * Shows a row of entries that arrive through the whiteboard under Key_KingKong, and opens an
 * entry's route when it is tapped. onCreate subscribes to that key. Each ArrayList value replaces
 * the cached list and refreshes the cell, which reads the entries back through kingKongList.
 */
package com.pellalix.niItem.home.agent

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.viewmodel.business.model.KingModel
import com.evdalin.common.shield.agent.NBaseLightAgent

import app.brand.cell.KingKongCell
import app.navigation.navigateRoute

class KingKongAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : NBaseLightAgent<KingKongCell>(fragment, bridge, pageContainer), KingKongCell.KingKongListener {

    private val mKingList: MutableList<KingModel> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val observable = whiteBoard?.getObservable(Key_KingKong)

        val temp = observable?.subscribe {
            // Values of any other type are ignored and leave the current list unchanged.
            if (it is ArrayList<*>) {
                val tempList = it as ArrayList<KingModel>
                mKingList.clear()
                mKingList.addAll(tempList)
                hostCellManager?.notifyCellChanged()
            }
        }

        temp?.let {
            // The subscription is stored in the inherited mSubscriptionList rather than being
            // dropped.
            mSubscriptionList.add(it)
        }
    }

    override val kingKongList: List<KingModel> get() = mKingList

    override fun startKingKong(model: KingModel) {
        // The entry's posterUrl is passed unchanged as the navigation route.
        navigateRoute(model.posterUrl)
    }

    override fun initCellInterface(): KingKongCell = KingKongCell(context, this)

    companion object {
        const val Key_KingKong = "Key_KingKong"
    }
}
