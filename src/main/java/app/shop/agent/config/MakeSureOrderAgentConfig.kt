/*
 * Tells the agent framework which agents make up the order confirm page, naming each by class, and
 * says this list always applies.
 */
package app.shop.agent.config

import com.dianping.agentsdk.framework.AgentInfo
import com.dianping.agentsdk.framework.AgentInterface
import com.dianping.agentsdk.framework.AgentListConfig
import com.dianping.agentsdk.utils.AgentInfoHelper

/**
 * Agents of the older order confirm page (`make_sure_order`): goods per brand, the cross-border
 * notice, the price summary. Its address, real-name and bottom blocks are in the page's layout.
 */
class MakeSureOrderAgentConfig : AgentListConfig {

    /**
     * Each agent is named by this prefix plus its class name as a plain string, so the compiler
     * does not check that the classes exist.
     */
    private val agentPrefix = "com.pellalix.niplaceorder.make_sure_order.agent."

    /**
     * Three groups with one agent each, keyed brand, haitao and price; each inner array pairs a
     * key with a full class name.
     */
    override fun getAgentInfoList(): Map<String, AgentInfo> = AgentInfoHelper.getAgents(
        arrayOf(
            arrayOf(arrayOf("brand", "${agentPrefix}MakeSureBrandAgent")),
            arrayOf(arrayOf("haitao", "${agentPrefix}MKOHaiTaoDescAgent")),
            arrayOf(arrayOf("price", "${agentPrefix}MKOItemAgent"))
        )
    )

    /**
     * No class map is given; the agents are named only in getAgentInfoList.
     */
    override fun getAgentList(): Map<String, Class<out AgentInterface>>? = null

    /**
     * Unconditionally true.
     */
    override fun shouldShow(): Boolean = true
}
