/*
 * Configures a Shield page with one agent group whose only entry comes from the real-name list
 * factory in AgentConfigInfos.
 */
package app.shield.config;

import app.usercenter.config.AgentConfigInfos;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class MainShieldConfig extends ShieldConfig {
    @NotNull
    @Override
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        // The mask 1 makes the factory use its first parameter's default, so the null passed
        // before it is not used as that value.
        return CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(AgentConfigInfos.createRealNameListInfo$default(null, 1, null)));
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
