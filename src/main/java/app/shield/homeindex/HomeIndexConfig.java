/*
 * Sets out the newer home page as one group of five agents: a child banner, burst goods, venue
 * cards, then the brand activity sort agent and the activity agent. The last two are the same
 * classes and keys that PromotionCategoryConfig uses, in the same order, and shouldShow returns
 * true.
 */
package app.shield.homeindex;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.niItem.home_index.agent.HomeBrandActivitySortAgent;
import com.pellalix.niItem.home_index.agent.HomeBurstGoodsAgent;
import com.pellalix.niItem.home_index.agent.HomeChildBannerAgent;
import com.pellalix.niItem.home_index.agent.HomeVenuesCardAgent;
import com.pellalix.niItem.home_index.agent.NewHomeBrandActivityAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

// 新首页
public final class HomeIndexConfig extends ShieldConfig {
    @Override
    @NotNull
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        // All five agents sit in one inner list, so none of them starts a new group. Adding an
        // agent here means choosing its index in this list, since that index is the only ordering
        // the config supplies.
        return CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(
                new ShieldConfigInfo("HomeChildBannerAgent", HomeChildBannerAgent.class),
                new ShieldConfigInfo("HomeBurstGoodsAgent", HomeBurstGoodsAgent.class),
                new ShieldConfigInfo("HomeVenuesCardAgent", HomeVenuesCardAgent.class),
                new ShieldConfigInfo("HomeBrandActivitySortAgent", HomeBrandActivitySortAgent.class),
                new ShieldConfigInfo("NewHomeBrandActivityAgent", NewHomeBrandActivityAgent.class)
        ));
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
