/**
 * Stand-in for Shield's ShieldConfig: an agent list given as groups of agents; the page lays the
 * agents out group by group, each group in its own order.
 */
package com.dianping.shield.framework;

import com.dianping.agentsdk.framework.AgentInfo;
import com.dianping.agentsdk.framework.AgentInterface;
import com.dianping.agentsdk.framework.AgentListConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ShieldConfig implements AgentListConfig {
    public abstract ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig();

    @Override
    public Map<String, AgentInfo> getAgentInfoList() {
        LinkedHashMap<String, AgentInfo> agents = new LinkedHashMap<>();
        ArrayList<ArrayList<ShieldConfigInfo>> groups = getAgentGroupConfig();
        if (groups != null) {
            for (ArrayList<ShieldConfigInfo> group : groups) {
                for (ShieldConfigInfo info : group) {
                    agents.put(info.hostName, info);
                }
            }
        }
        return agents;
    }

    @Override
    public Map<String, Class<? extends AgentInterface>> getAgentList() {
        return null;
    }
}
