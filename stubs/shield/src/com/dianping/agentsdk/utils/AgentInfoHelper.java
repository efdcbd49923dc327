/**
 * Stand-in for Shield's AgentInfoHelper: turns groups of {key, agent class name} pairs into an
 * agent map in the order given.
 */
package com.dianping.agentsdk.utils;

import com.dianping.agentsdk.framework.AgentInfo;
import com.dianping.agentsdk.framework.AgentInterface;

import java.util.LinkedHashMap;
import java.util.Map;

public class AgentInfoHelper {
    @SuppressWarnings("unchecked")
    public static Map<String, AgentInfo> getAgents(String[][][] groups) {
        LinkedHashMap<String, AgentInfo> agents = new LinkedHashMap<>();
        for (String[][] group : groups) {
            for (String[] agent : group) {
                try {
                    agents.put(agent[0], new AgentInfo((Class<? extends AgentInterface>) Class.forName(agent[1])));
                } catch (ClassNotFoundException e) {
                    throw new IllegalArgumentException("No agent class " + agent[1], e);
                }
            }
        }
        return agents;
    }
}
