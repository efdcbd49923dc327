/*
 * Supplies a Shield configuration whose only agent is the activity list item agent; shouldShow
 * returns true with no condition.
 */
package app.config.activitylist;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.niItem.activity_list.agent.ActivityListItemAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ActivityListItemConfig extends ShieldConfig {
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
                        new ShieldConfigInfo("ActivityListItemAgent", ActivityListItemAgent.class)
                )
        );
    }
}
