/*
 * Supplies the address cell for the order-confirmation page and shows a short "选择地址" toast
 * whenever an item in that cell is clicked.
 */
package com.pellalix.niplaceorder.make_sure_order.agent

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.evdalin.common.shield.agent.NBaseLightAgent
import makesure.order.cell.AddressCell

class MakeSureAddressAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<AddressCell>(fragment, bridge, pageContainer) {

    override fun initCellInterface(): AddressCell {
        return AddressCell(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener ignores all three click arguments, so every click shows the same toast.
        baseViewCell.setOnItemClickListener { _, _, _ ->
            Toast.makeText(
                context, "选择地址",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
