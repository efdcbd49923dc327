/*
 * Names the single agent that the cart page hands to the agent framework, by key and fully
 * qualified class name.
 */
package app.base.agent.config

import com.dianping.agentsdk.framework.AgentInfo
import com.dianping.agentsdk.framework.AgentInterface
import com.dianping.agentsdk.framework.AgentListConfig
import com.dianping.agentsdk.utils.AgentInfoHelper

/**
 * The cart page's one agent, which draws every brand, item and invalid-item row.
 */
class ShoppingCartAgentConfig : AgentListConfig {

	private val agentPrefix = "com.pellalix.niplaceorder.shoppingcart.agent."

	override fun getAgentInfoList(): Map<String, AgentInfo> {
		// One row holding one key/class pair; adding an agent means adding another row of the same
		// shape.
		return AgentInfoHelper.getAgents(
			arrayOf(
				arrayOf(
					arrayOf(
						"cart", "${agentPrefix}ShoppingCartAgent"
					)
				)
			)
		)
	}

	override fun getAgentList(): Map<String, Class<out AgentInterface>>? {
		return null
	}

	/**
	 * Always true; the result depends on no state.
	 */
	override fun shouldShow(): Boolean {
		return true
	}

}
