/*
 * Supplies the Shield agent layout for an activity detail page as five groups in a fixed order.
 * First is a common agent, then the top and description agents together. A product-detail activity
 * agent, a SKU agent and an item agent follow, each in its own group. shouldShow returns true with
 * no condition.
 */
package app.config.activitydetail;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.niItem.brand_detail.agent.ActivityDetailDescriptionAgent;
import com.pellalix.niItem.brand_detail.agent.ActivityDetailsCommonAgent;
import com.pellalix.niItem.brand_detail.agent.ActivityDetailsItemAgent;
import com.pellalix.niItem.brand_detail.agent.ActivityDetailsSkuAgent;
import com.pellalix.niItem.brand_detail.agent.ActivityDetailsTopAgent;
import com.pellalix.niItem.product_detail.agent.ProductDetailActivityAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ActivityDetailConfig extends ShieldConfig {
    @NotNull
    @Override
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        // Each inner list is one group, and only the second holds two agents. Reordering the outer
        // list reorders the groups.
        return CollectionsKt.arrayListOf(
                CollectionsKt.arrayListOf(new ShieldConfigInfo("ActivityDetailsCommonAgent", ActivityDetailsCommonAgent.class)),
                CollectionsKt.arrayListOf(
                        new ShieldConfigInfo("ActivityDetailsTopAgent", ActivityDetailsTopAgent.class),
                        new ShieldConfigInfo("ActivityDetailDescriptionAgent", ActivityDetailDescriptionAgent.class)

                ),
                CollectionsKt.arrayListOf(new ShieldConfigInfo("ProductDetailActivityAgent", ProductDetailActivityAgent.class)),
                CollectionsKt.arrayListOf(new ShieldConfigInfo("BDSkuAgent", ActivityDetailsSkuAgent.class)),
                CollectionsKt.arrayListOf(new ShieldConfigInfo("ActivityDetailsItemAgent", ActivityDetailsItemAgent.class))
        );
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
