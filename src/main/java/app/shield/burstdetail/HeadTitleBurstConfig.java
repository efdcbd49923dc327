/*
 * Builds the agent layout for one page as a single group of three agents, each paired with a
 * string key equal to its class's simple name; shouldShow always returns true.
 */
package app.shield.burstdetail;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.niItem.burst_details.agent.BurstDetailsAgent;
import com.pellalix.niItem.product_detail.agent.ProductDetailHeadAgent;
import com.pellalix.niItem.product_detail.agent.ProductDetailTitleAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

// 爆款详情
public final class HeadTitleBurstConfig extends ShieldConfig {
    @Override
    @NotNull
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        // Head and title keep the same order they have in ProductDetailConfig's first group, and
        // the burst-details agent is appended after them in that same group.
        return CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(new ShieldConfigInfo("ProductDetailHeadAgent", ProductDetailHeadAgent.class), new ShieldConfigInfo("ProductDetailTitleAgent", ProductDetailTitleAgent.class),new ShieldConfigInfo("BurstDetailsAgent",BurstDetailsAgent.class)));
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
