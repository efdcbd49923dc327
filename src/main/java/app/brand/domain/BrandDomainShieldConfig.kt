/*
 * Builds the page layout for a brand domain screen. The theme and domain type passed to the
 * constructor are stored in one map, and that map is attached to the config info of each agent
 * except the one in the last group. getAgentGroupConfig returns the agents as six groups in a
 * fixed order, pairing agents that sit together, such as title with coupons and float item title
 * with items. Agents read those settings from the map they are given.
 */
package app.brand.domain

import app.theme.coupon.CouponStyle
import com.dianping.shield.framework.ShieldConfig
import com.dianping.shield.framework.ShieldConfigInfo
import com.pellalix.niItem.brand_domain.agent.BrandDomainCommonAgent
import com.pellalix.niItem.brand_domain.agent.BrandDomainCouponsAgent
import com.pellalix.niItem.brand_domain.agent.BrandDomainHeadAgent
import com.pellalix.niItem.brand_domain.agent.BrandDomainHotSellingAgent
import com.pellalix.niItem.brand_domain.agent.BrandDomainHotSellingBranchAgent
import com.pellalix.niItem.brand_domain.agent.BrandDomainTitleAgent
import com.pellalix.niItem.brand_domain.agent.BrandFloatItemTitleAgent
import com.pellalix.niItem.brand_domain.agent.BrandFloatItemsAgent

class BrandDomainShieldConfig constructor(theme: CouponStyle, domainType: Int): ShieldConfig(){

    /**
     * Keyed by "theme" and "domainType" and filled once in init. Every call to applyArguments
     * hands out this same map instance, so all agents that hold it share one map.
     */
    private val arguments = hashMapOf<String, Any>()

    init {
        arguments["theme"] = theme
        arguments["domainType"] = domainType
    }

    /**
     * Returns its receiver so it can be chained. Inside apply the result is discarded, and only
     * the assignment matters.
     */
    private fun ShieldConfigInfo.applyArguments():ShieldConfigInfo{
        this.arguments = this@BrandDomainShieldConfig.arguments
        return this
    }

    override fun shouldShow(): Boolean {
        return true
    }

    /**
     * A new list is built on each call. BrandDomainCommonAgent is created without applyArguments,
     * so its info carries no reference to this map.
     */
    override fun getAgentGroupConfig(): ArrayList<ArrayList<ShieldConfigInfo>>{
        return arrayListOf(
            // 标题 + 优惠券
            arrayListOf(
                ShieldConfigInfo("BrandDomainTitleAgent", BrandDomainTitleAgent::class.java).apply { this.applyArguments() },
                ShieldConfigInfo("BrandDomainCouponsAgent", BrandDomainCouponsAgent::class.java).apply { this.applyArguments() },
            ),
            // 热卖区域
            arrayListOf(
                ShieldConfigInfo("BrandDomainHotSellingAgent", BrandDomainHotSellingAgent::class.java).apply { this.applyArguments() }
            ),
            // 热销分会场
            arrayListOf(
                ShieldConfigInfo("BrandDomainHotSellingBranchAgent", BrandDomainHotSellingBranchAgent::class.java).apply { this.applyArguments() }
            ),
            // 品牌头部
            arrayListOf(
                ShieldConfigInfo("BrandDomainHeadAgent", BrandDomainHeadAgent::class.java).apply { this.applyArguments() }
            ),
            // 分类商品-小标题 + 商品
            arrayListOf(
                ShieldConfigInfo("BrandFloatItemTitleAgent", BrandFloatItemTitleAgent::class.java).apply { this.applyArguments() },
                ShieldConfigInfo("BrandFloatItemsAgent", BrandFloatItemsAgent::class.java).apply { this.applyArguments() }
            ),
            // 普通商品item
            arrayListOf(
                ShieldConfigInfo("BrandDomainCommonAgent", BrandDomainCommonAgent::class.java)
            )
        )
    }




}
