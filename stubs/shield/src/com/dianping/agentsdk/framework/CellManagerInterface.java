/**
 * Stand-in for Shield's CellManagerInterface: lays out the cells of a page's agents, in agent
 * order, in the container view, and redraws them when an agent asks.
 */
package com.dianping.agentsdk.framework;

import android.view.ViewGroup;

import java.util.List;

public interface CellManagerInterface<T extends ViewGroup> {
    void setAgentContainerView(T containerView);

    void setAgents(List<? extends AgentInterface> agents);

    void updateAgentCell(AgentInterface agent);

    void updateAgentCell(AgentInterface agent, UpdateAgentType type, int section, int row, int count);

    void notifyCellChanged();
}
