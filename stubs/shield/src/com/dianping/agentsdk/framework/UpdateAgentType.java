/**
 * Stand-in for Shield's UpdateAgentType: what part of an agent's cell an update covers.
 */
package com.dianping.agentsdk.framework;

public enum UpdateAgentType { UPDATE_SECTION }
