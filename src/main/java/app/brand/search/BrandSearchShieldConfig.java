/*
 * Registers a single agent group holding one agent, BrandSearchAgent, under the key
 * "BrandSearchAgent" with the shield framework. shouldShow returns true unconditionally.
 */
package app.brand.search;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.niItem.search_brand.agent.BrandSearchAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class BrandSearchShieldConfig extends ShieldConfig {

    @NotNull
    @Override
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        // The outer list holds agent groups and each inner list holds the agents of one group.
        return CollectionsKt.arrayListOf(
                CollectionsKt.arrayListOf(
                        new ShieldConfigInfo("BrandSearchAgent", BrandSearchAgent.class)
                )
        );
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
