/*
 * Defines the home page's agents as two groups: the first holds six agents in a fixed list order,
 * and the second holds only the brand activity agent. Each entry pairs a key string, equal to the
 * class's simple name, with the agent class itself, and shouldShow returns true unconditionally.
 */
package app.shield.home;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.niItem.home.agent.BurstTypeAgent;
import com.pellalix.niItem.home.agent.CapsuleBannerAgent;
import com.pellalix.niItem.home.agent.CommonHomeAgent;
import com.pellalix.niItem.home.agent.HomeBannerAgent;
import com.pellalix.niItem.home.agent.HomeBrandActivityAgent;
import com.pellalix.niItem.home.agent.KingKongAgent;
import com.pellalix.niItem.home.agent.KingKongDoubleCommissionAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

// 首页
public final class HomeAgentConfig extends ShieldConfig {
    @Override
    @NotNull
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        // The first group runs CommonHomeAgent, then the banner, then the two KingKong variants on
        // either side of the capsule banner, and then BurstTypeAgent. The second arrayListOf
        // argument starts a separate group, so HomeBrandActivityAgent never shares a group with
        // these six.
        return CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(
                new ShieldConfigInfo("CommonHomeAgent", CommonHomeAgent.class),
                new ShieldConfigInfo("HomeBannerAgent", HomeBannerAgent.class),
                new ShieldConfigInfo("KingKongAgent", KingKongAgent.class),
                new ShieldConfigInfo("CapsuleBannerAgent", CapsuleBannerAgent.class),
                new ShieldConfigInfo("KingKongDoubleCommissionAgent", KingKongDoubleCommissionAgent.class),
                new ShieldConfigInfo("BurstTypeAgent", BurstTypeAgent.class)
        ), CollectionsKt.arrayListOf(
                new ShieldConfigInfo("HomeBrandActivityAgent", HomeBrandActivityAgent.class)
        ));
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
