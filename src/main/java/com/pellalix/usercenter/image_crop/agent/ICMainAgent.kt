/*
 * Light agent for the crop page that builds an ImageCropCell from the host fragment's arguments
 * and passes itself, so the cell can call back its actions.
 */
package com.pellalix.usercenter.image_crop.agent

import androidx.fragment.app.Fragment
import app.navigation.popContainerFragment
import app.imagecrop.cell.ImageCropCell
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.evdalin.common.shield.agent.NBaseLightAgent

class ICMainAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<ImageCropCell>(fragment, bridge, pageContainer) {

    override fun initCellInterface(): ImageCropCell {
        return ImageCropCell(
            context = context,
            args = fragment?.arguments,
            agent = this
        )
    }

    fun crop() {

    }

    /**
     * Leaves the page by popping the container fragment.
     */
    fun cancel() {
        popContainerFragment()
    }
}
