/*
 * Tells the Shield agent framework which agents to build for the cart page. Each inner pair is a
 * key and a full class name made from one package prefix. The names are plain strings, so the
 * build does not check that those classes exist.
 */
package base.shop.agent.config

import com.dianping.agentsdk.framework.AgentInfo
import com.dianping.agentsdk.framework.AgentInterface
import com.dianping.agentsdk.framework.AgentListConfig
import com.dianping.agentsdk.utils.AgentInfoHelper

/**
 * Agents of the older cart page with a view model (`niplaceorder/cartNew/ShoppingCartListFragment`):
 * a spacer, the goods per brand, the invalid goods. The page has the goods count, manage button
 * and bottom bar in its own layout.
 */
class CartAgentListConfig : AgentListConfig {

    private val agentPrefix = "com.pellalix.niplaceorder.cartNew.agent."

    override fun getAgentInfoList(): Map<String, AgentInfo> = AgentInfoHelper.getAgents(
        arrayOf(
            arrayOf(arrayOf("header", "${agentPrefix}EmptyHeaderAgent")),
            arrayOf(arrayOf("brand_goods", "${agentPrefix}SCBrandGoodsAgent")),
            arrayOf(arrayOf("invalid_goods", "${agentPrefix}SCGoodsInvalidAgent"))
        )
    )

    /**
     * Returns no class map; the agents are given only by name above.
     */
    override fun getAgentList(): Map<String, Class<out AgentInterface>>? = null

    /**
     * Returns true, so this config is always used when it is offered.
     */
    override fun shouldShow(): Boolean = true
}
