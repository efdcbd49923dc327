/*
 * Configures the payment-result page with one agent, registered under the key "result".
 */
package payment.result.agent

import com.dianping.agentsdk.framework.AgentInfo
import com.dianping.agentsdk.framework.AgentInterface
import com.dianping.agentsdk.framework.AgentListConfig
import com.dianping.agentsdk.utils.AgentInfoHelper

class PaymentResultAgentList : AgentListConfig {

	/**
	 * Prepended to the short class name to form the fully qualified name handed to
	 * AgentInfoHelper.getAgents.
	 */
	private val agentPrefix = "com.pellalix.niplaceorder.payment_result.agent."

	override fun getAgentInfoList(): Map<String, AgentInfo> {
		return AgentInfoHelper.getAgents(
			arrayOf(
				arrayOf(
					arrayOf(
						"result", "${agentPrefix}PRTopAgent"
					)
				)
			)
		)
	}

	override fun getAgentList(): Map<String, Class<out AgentInterface>>? {
		return null
	}

	override fun shouldShow(): Boolean {
		return true
	}

}
