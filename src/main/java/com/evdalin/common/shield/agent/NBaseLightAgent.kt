/*
 * Generic base for light agents that takes its section cell from a subclass factory. onCreate runs
 * the superclass setup, then stores the result of initCellInterface in baseViewCell, which
 * getSectionCellInterface returns. Calling getSectionCellInterface before onCreate throws, because
 * the lateinit field is still unset.
 */
package com.evdalin.common.shield.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.agentsdk.framework.SectionCellInterface
import app.cell.LegacyViewCell

/**
 * Base agent whose section cell is created by initCellInterface() in onCreate.
 */
abstract class NBaseLightAgent<T : LegacyViewCell>(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : CommonLightAgent(fragment, bridge, pageContainer) {

    lateinit var baseViewCell: T

    abstract fun initCellInterface(): T

    override fun getSectionCellInterface(): SectionCellInterface {
        return baseViewCell
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        baseViewCell = initCellInterface()
    }
}
