package com.dianping.agentsdk.framework;

/**
 * Stand-in for Shield's UpdateAgentType: what part of an agent's cell an update covers.
 */
public enum UpdateAgentType { UPDATE_SECTION }
