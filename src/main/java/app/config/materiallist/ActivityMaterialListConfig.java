/*
 * Supplies a Shield configuration whose only agent is the activity material list agent; shouldShow
 * returns true with no condition.
 */
package app.config.materiallist;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.material.activity_material.agent.ActivityMaterialListAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ActivityMaterialListConfig extends ShieldConfig {
    @Override
    public boolean shouldShow() {
        return true;
    }

    @NotNull
    @Override
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        // One outer list with one inner list gives a single group of one agent, keyed by its
        // class's simple name.
        return CollectionsKt.arrayListOf(
                CollectionsKt.arrayListOf(
                        new ShieldConfigInfo("ActivityMaterialListAgent", ActivityMaterialListAgent.class)
                )
        );
    }
}
