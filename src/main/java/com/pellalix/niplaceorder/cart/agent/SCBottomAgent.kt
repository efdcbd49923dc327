/*
 * Builds the cart's bottom bar once, in onCreate. It creates the sc_bottom_cell view, wires the
 * select-all text and the settle/delete button, and sets a total-price text. It then hands the
 * view to the page container's bottom area. No state is kept between calls.
 */
package com.pellalix.niplaceorder.cart.agent

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.navigation.navigateRoute
import app.util.colors.DimenUtils
import com.allen.library.SuperButton
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niplaceorder.R
import com.evdalin.common.shield.agent.CommonLightAgent
import me.gujun.android.span.span

class SCBottomAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?,
) : CommonLightAgent(fragment, bridge, pageContainer) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ids looked up below must exist in sc_bottom_cell; otherwise findViewById returns
        // null and setting a listener on it throws.
        val view: View = createView(R.layout.sc_bottom_cell)

        val tvSelectAll = view.findViewById<AppCompatTextView>(R.id.tv_select_all)
        val btSettlementDelete = view.findViewById<SuperButton>(R.id.bt_settlement_delete)
        val tvPrice = view.findViewById<AppCompatTextView>(R.id.tv_price)

        tvSelectAll.setOnClickListener {  Toast.makeText(context, "全选", Toast.LENGTH_SHORT).show() }

        // Each tap shows a short toast and then calls navigateRoute with "/order/confirm".
        btSettlementDelete.setOnClickListener { Toast.makeText(context, "结算或删除", Toast.LENGTH_SHORT).show()
            navigateRoute("/order/confirm")
        }

        // The total reads as a 14sp label, a plain space, and then the amount at 20sp.
        tvPrice.text = span {
            span("""合计:""") { textSize = DimenUtils.sp(14) }
            span(" ")
            span("¥ 0.00") { textSize = DimenUtils.sp(20) }
        }.apply { build() }

        // If commonPageContainer is null, the bar is never attached and nothing else happens.
        val pageContainer = commonPageContainer
        pageContainer?.addBottomView(view)
    }
}
