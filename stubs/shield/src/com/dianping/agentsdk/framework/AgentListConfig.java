/**
 * Stand-in for Shield's AgentListConfig: one block of a page's agents, keyed by agent name in
 * layout order. The agents come from getAgentInfoList, or from getAgentList when that is null;
 * a config whose shouldShow is false adds none.
 */
package com.dianping.agentsdk.framework;

import java.util.Map;

public interface AgentListConfig {
    boolean shouldShow();

    Map<String, AgentInfo> getAgentInfoList();

    Map<String, Class<? extends AgentInterface>> getAgentList();
}
