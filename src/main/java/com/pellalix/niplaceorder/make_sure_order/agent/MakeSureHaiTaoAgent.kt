/*
 * Supplies a HaiTaoCell as this section's view cell. After the base onCreate, it makes any item
 * click show a short "海淘" toast, ignoring the click arguments.
 */
package com.pellalix.niplaceorder.make_sure_order.agent

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.evdalin.common.shield.agent.NBaseLightAgent
import makesure.order.cell.HaiTaoCell

class MakeSureHaiTaoAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?): NBaseLightAgent<HaiTaoCell>(fragment, bridge, pageContainer) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        baseViewCell.setOnItemClickListener { _, _, _ ->
            Toast.makeText(context, "海淘", Toast.LENGTH_SHORT).show()
        }
    }

    override fun initCellInterface(): HaiTaoCell {
        // Built from the context alone, so the cell holds no reference back to this agent.
        return HaiTaoCell(context)
    }
}
