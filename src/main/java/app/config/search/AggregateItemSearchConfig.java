/*
 * Supplies a Shield configuration for aggregate item search, built the same way as the activity
 * search one: a single group holding one agent.
 */
package app.config.search;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.niItem.aggregate_search.agent.AggregateItemSearchAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AggregateItemSearchConfig extends ShieldConfig {

    @Override
    @NotNull
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        return CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(new ShieldConfigInfo("AggregateItemSearchAgent", AggregateItemSearchAgent.class)));
    }

    @Override
    public boolean shouldShow() {
        // Always true, so visibility never depends on page state.
        return true;
    }
}
