/*
 * Lists one group of three agents for a promotion category page: a banner agent first, then the
 * same sort and brand activity agents, in the same relative order, that HomeIndexConfig ends with.
 */
package app.shield.categorypromotion;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.niItem.category.agent.PromotionCategoryBannerAgent;
import com.pellalix.niItem.home_index.agent.HomeBrandActivitySortAgent;
import com.pellalix.niItem.home_index.agent.NewHomeBrandActivityAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

// 促销分类
public final class PromotionCategoryConfig extends ShieldConfig {
    @Override
    @NotNull
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        // The outer list wraps exactly one inner list, so all three agents share a single group,
        // and the list order is the only ordering this config gives them.
        return CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(
                new ShieldConfigInfo("PromotionCategoryBannerAgent", PromotionCategoryBannerAgent.class),
                new ShieldConfigInfo("HomeBrandActivitySortAgent", HomeBrandActivitySortAgent.class),
                new ShieldConfigInfo("NewHomeBrandActivityAgent", NewHomeBrandActivityAgent.class)
        ));
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
