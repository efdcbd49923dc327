/*
 * Names the confirm page's three agents, by key and fully qualified class name, for the agent
 * framework to build in the listed order.
 */
package app.agent

import com.dianping.agentsdk.framework.AgentInfo
import com.dianping.agentsdk.framework.AgentInterface
import com.dianping.agentsdk.framework.AgentListConfig
import com.dianping.agentsdk.utils.AgentInfoHelper

/** Agents of the order confirm page: goods per brand, the cross-border notice, the price summary. */
class MakeSureOrderAgentConfig : AgentListConfig {

    /**
     * The package shared by all three agent classes; each entry appends a simple class name to it.
     */
    private val agentPrefix = "com.pellalix.niplaceorder.makeSureV2.agent."

    override fun getAgentInfoList(): Map<String, AgentInfo> = AgentInfoHelper.getAgents(
        arrayOf(
            arrayOf(arrayOf("brand", "${agentPrefix}MakeSureBrandAgent")),
            arrayOf(arrayOf("haitao", "${agentPrefix}MKOHaiTaoDescAgent")),
            arrayOf(arrayOf("price", "${agentPrefix}MKOItemAgent"))
        )
    )

    /**
     * Null: no class map is given, so the name-based list is the only source.
     */
    override fun getAgentList(): Map<String, Class<out AgentInterface>>? = null

    override fun shouldShow(): Boolean = true
}
