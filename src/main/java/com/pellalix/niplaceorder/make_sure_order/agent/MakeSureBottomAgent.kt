/*
 * Builds a checkout bottom bar. It inflates the cell layout, fills the price text with a two-size
 * styled span, and makes the pay button show a toast and then open the payment result route.
 * Finally it attaches the bar to the page container's bottom area.
 */
package com.pellalix.niplaceorder.make_sure_order.agent

import android.os.Bundle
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

class MakeSureBottomAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?): CommonLightAgent(fragment, bridge, pageContainer) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bottomView = createView(R.layout.cell_make_sure_bottom)
        val priceView = bottomView.findViewById<AppCompatTextView>(R.id.tv_all_price)
        val submitButton = bottomView.findViewById<SuperButton>(R.id.bt_pay)

        // The label is 14 and the amount 20, both through DimenUtils.dp, so the fixed amount text
        // renders larger than the "合计：" label.
        val span = span {
            span("合计：") {
                textSize = DimenUtils.dp(14)
            }
            span("¥ 888.88") {
                textSize = DimenUtils.dp(20)
            }
        }
        span.build()

        priceView.text = span

        submitButton.setOnClickListener {
            Toast.makeText(context, "支付", Toast.LENGTH_SHORT).show()
            // Routes through the agent itself, right after the toast, with no check of any payment
            // outcome in between.
            this@MakeSureBottomAgent.navigateRoute("/payment/result")
        }

        // With a null container the bar is built but never shown.
        commonPageContainer?.addBottomView(bottomView)
    }
}
