/**
 * Stand-in for Shield's ShieldConfigInfo: one agent of a ShieldConfig group, under its key, with
 * the arguments (the inherited arguments field) the agent reads through LightAgent.getArguments.
 */
package com.dianping.shield.framework;

import com.dianping.agentsdk.framework.AgentInfo;
import com.dianping.agentsdk.framework.AgentInterface;

public class ShieldConfigInfo extends AgentInfo {
    public String hostName;

    public ShieldConfigInfo(String hostName, Class<? extends AgentInterface> agentClass) {
        super(agentClass);
        this.hostName = hostName;
    }
}
