/*
 * Keeps a local copy of the banner beans published on the whiteboard key Key_ADBanner, asks the
 * host cell manager to redraw when they change, and maps the cell's image list and tap index back
 * onto that copy.
 */
package com.pellalix.niItem.home.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.home.cell.CapsuleBannerCell
import app.navigation.navigateRoute
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.evdalin.common.shield.agent.NBaseLightAgent
import com.pellalix.viewmodel.business.bean.ADBannerBean

/**
 * The old home's capsule banner (written from HomeAgentConfig and CapsuleBannerCell): shows the
 * ad banners CommonHomeAgent puts on the white board under "Key_ADBanner"; a tap opens the
 * banner's poster URL.
 */
class CapsuleBannerAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<CapsuleBannerCell>(fragment, bridge, pageContainer), CapsuleBannerCell.CapsuleBannerListener {

    /**
     * Index-aligned with getBannerList, so a tap position picks the bean whose image was shown.
     */
    private val mADBannerList: MutableList<ADBannerBean> = mutableListOf()

    override fun initCellInterface(): CapsuleBannerCell {
        return CapsuleBannerCell(context, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        whiteBoard?.getObservable("Key_ADBanner")?.subscribe {
            // Values that are not an ArrayList are ignored and the previous banners stay, whereas
            // an ArrayList holding no beans empties the list.
            if (it is ArrayList<*>) {
                mADBannerList.clear()
                mADBannerList.addAll(it.filterIsInstance<ADBannerBean>())
                // Redraws through the host cell manager; a null manager skips the redraw.
                hostCellManager?.notifyCellChanged()
            }
        }?.let {
            // Stored in the inherited mSubscriptionList alongside the agent's other subscriptions.
            mSubscriptionList.add(it)
        }
    }

    override fun getBannerList(): List<String> = mADBannerList.map { it.imageUrl ?: "" }

    override fun onItemClick(position: Int) {
        // A missing bean or a null posterUrl returns before navigating; an empty URL is still
        // passed on.
        navigateRoute(mADBannerList.getOrNull(position)?.posterUrl ?: return)
    }
}
