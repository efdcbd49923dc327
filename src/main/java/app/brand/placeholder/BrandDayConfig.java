/*
 * Supplies a Shield page configuration with one agent group: a banner agent followed by an item
 * agent, each registered under a string key.
 */
package app.brand.placeholder;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.niItem.brand_day.agent.BrandDayItemAgent;
import com.pellalix.niItem.home.agent.BrandDayBannerAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class BrandDayConfig extends ShieldConfig {
    @NotNull
    @Override
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        // One outer list holding one inner list puts both agents in the same group, in the order
        // listed.
        return CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(
                new ShieldConfigInfo("BrandDayBannerAgent", BrandDayBannerAgent.class),
                new ShieldConfigInfo("BrandDayItemAgent", BrandDayItemAgent.class)
        ));
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
