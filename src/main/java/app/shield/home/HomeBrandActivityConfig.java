/*
 * Builds a page made of just the brand activity agent, using the same class and key that
 * HomeAgentConfig places alone in its second group.
 */
package app.shield.home;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.niItem.home.agent.HomeBrandActivityAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

// 首页 > 品牌活动
public final class HomeBrandActivityConfig extends ShieldConfig {
    @Override
    @NotNull
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        // One outer list wraps one inner list, giving a single group with a single agent.
        return CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(
                new ShieldConfigInfo("HomeBrandActivityAgent", HomeBrandActivityAgent.class)
        ));
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
