/**
 * Stand-in for Shield's AgentInfo: one agent of a page config, its class and the arguments it is
 * built with.
 */
package com.dianping.agentsdk.framework;

import java.util.HashMap;

public class AgentInfo {
    public Class<? extends AgentInterface> agentClass;
    public HashMap<String, Object> arguments;

    public AgentInfo(Class<? extends AgentInterface> agentClass) {
        this.agentClass = agentClass;
    }
}
