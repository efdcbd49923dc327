/*
 * Registers a single agent for the brand-gathering page inside one group, under the key
 * "GatherBrandAgent", and shouldShow returns true with no condition.
 */
package app.shield.gatherbrand;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.niItem.gather.GatherBrandAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

// 品牌集合
public final class GatherBrandConfig extends ShieldConfig {
    @Override
    @NotNull
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        // A group of one still has to be wrapped in an outer list, because the method returns a
        // list of groups.
        return CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(
                new ShieldConfigInfo("GatherBrandAgent", GatherBrandAgent.class)
        ));
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
