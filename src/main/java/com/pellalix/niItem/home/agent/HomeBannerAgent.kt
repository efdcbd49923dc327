/*
 * Shows a banner cell fed by the Key_HomeBanner list that CommonHomeAgent publishes. Each
 * published list replaces the stored entries and rebuilds the list of image URLs the cell reads
 * through getBannerList. Clicks come back by position and navigate to that entry's posterUrl, so
 * both lists must keep the same order and length.
 */
package com.pellalix.niItem.home.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.brand.cell.BannerCell
import app.navigation.navigateRoute
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.agentsdk.framework.SectionCellInterface
import com.pellalix.viewmodel.business.model.BannerEntryModel
import com.evdalin.common.shield.agent.CommonLightAgent

class HomeBannerAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    CommonLightAgent(fragment, bridge, pageContainer), BannerCell.BannerListener {
    companion object {
        const val Key_HomeBanner: String = "Key_HomeBanner"
    }

    /**
     * Its indexes match mBannerList, so a clicked position maps to its entry.
     */
    val mBannerEntryModelList: MutableList<BannerEntryModel> = mutableListOf()
    val mBannerList: MutableList<String> = mutableListOf()

    override fun getBannerList(): MutableList<String> {
        return mBannerList
    }

    override fun getSectionCellInterface(): SectionCellInterface? {
        // Returns null when the fragment or its context is gone, so no cell is created.
        return fragment?.context?.let { BannerCell(it, this@HomeBannerAgent) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        whiteBoard?.getObservable(Key_HomeBanner)?.subscribe {
            // Values that are not an ArrayList are ignored, and the cast assumes the elements are
            // BannerEntryModel.
            if (it is ArrayList<*>) {
                mBannerEntryModelList.clear()
                mBannerEntryModelList.addAll(it as ArrayList<BannerEntryModel>)
                mBannerList.clear()
                mBannerEntryModelList.forEach {
                    mBannerList.add(it.imageUrl)
                }
                hostCellManager?.notifyCellChanged()
            }
        }?.let {
            // Kept with the agent's other subscriptions.
            mSubscriptionList.add(it)
        }
    }

    override fun onItemClick(position: Int) {
        // With three entries, valid positions are 0 to 2, matching the three URLs shown.
        navigateRoute(mBannerEntryModelList[position].posterUrl)
    }

}
