/*
 * A light agent with no behaviour beyond its base class: it only owns a mutable list of banner
 * beans that other code fills and reads.
 */
package com.pellalix.niItem.common.agent

import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.evdalin.common.shield.agent.CommonLightAgent
import com.pellalix.viewmodel.business.bean.ADBannerBean

/**
 * Holds the ad images that AdImageCell shows, one section each (written from AdImageCell, its only
 * caller; no config of this version registers it).
 */
class ADImageAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    CommonLightAgent(fragment, bridge, pageContainer) {

    /**
     * Starts empty and is never reassigned, so readers may keep the reference; it is changed in
     * place, and nothing here refreshes the cell when it does.
     */
    val adImageData: MutableList<ADBannerBean> = mutableListOf()
}
