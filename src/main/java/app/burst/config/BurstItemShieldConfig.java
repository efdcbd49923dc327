/*
 * Registers one agent group containing BurstItemAgent under the key "BurstItemAgent" for the
 * shield framework. shouldShow returns true unconditionally.
 */
package app.burst.config;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.nicommon.agent.BurstItemAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class BurstItemShieldConfig extends ShieldConfig {

    @NotNull
    @Override
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        // The outer list is the groups and the inner list the agents within a group.
        return CollectionsKt.arrayListOf(
                CollectionsKt.arrayListOf(
                        new ShieldConfigInfo("BurstItemAgent", BurstItemAgent.class)
                )
        );
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
