/*
 * Configures a Shield page with one agent group holding a single agent, keyed "dispatch_address"
 * and backed by DispatchAddressListAgent.
 */
package app.shield.address;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.usercenter.address_list.agent.DispatchAddressListAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class DispatchAddressShieldConfig extends ShieldConfig {
    @NotNull
    @Override
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        // The outer list holds agent groups and the inner list holds the agents of one group,
        // giving one group with one entry here.
        return CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(
                new ShieldConfigInfo("dispatch_address", DispatchAddressListAgent.class)));
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
