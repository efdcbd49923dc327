/*
 * Hosts the page routed at "/payment/result". Its content comes from the single
 * PaymentResultAgentList, shown inside a container with a white background. The title is chosen
 * once the activity exists, from the PAY_STATUS argument.
 */
package com.pellalix.niplaceorder.payment_result

import android.os.Bundle
import com.evdalin.common.shield.page_container.CommonPageContainer
import payment.result.agent.PaymentResultAgentList
import com.alibaba.android.arouter.facade.annotation.Route
import com.dianping.agentsdk.framework.AgentListConfig
import com.pellalix.niplaceorder.R
import com.evdalin.common.shield.fragment.AbsBaseFragment

@Route(path = "/payment/result")
class PaymentResultFragment : AbsBaseFragment() {
    override fun getAgentListConfigs(): ArrayList<AgentListConfig> {
        return arrayListOf(
            PaymentResultAgentList()
        )
    }

    override fun initializePageContainer(): CommonPageContainer =
        object : CommonPageContainer(this, "结果页面") {
            override fun getBackgroundColor(): Int = R.color.colorFFFFFF
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only a PAY_STATUS of 0 gives the success title. A missing key yields -1 and a missing
        // bundle yields null, so both show the failure title.
        setNormalTitle(
            if (arguments?.getInt("PAY_STATUS", -1) == 0)
                "支付成功"
            else
                "支付失败"
        )
    }
}
