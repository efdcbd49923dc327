package com.evdalin.common.shield.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dianping.agentsdk.framework.AgentListConfig;
import com.dianping.agentsdk.framework.CellManagerInterface;
import com.dianping.agentsdk.framework.PageContainerInterface;
import com.dianping.agentsdk.framework.WhiteBoard;
import com.dianping.agentsdk.manager.AgentManager;
import com.dianping.agentsdk.manager.SectionRecyclerCellManager;
import com.evdalin.common.base.CommonFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * Base of the Shield pages. Once its activity is created it builds the page's agents from
 * getAgentConfigs (pages write it under any of the four config names below), lays out their cells
 * in the view given to setAgentContainerView, or in the page container's list when
 * initializePageContainer gives one, and runs the agents with its own lifecycle.
 */
public abstract class AgentManagerFragment extends CommonFragment {
    private final WhiteBoard whiteBoard = new WhiteBoard();
    private CellManagerInterface<?> hostCellManager;
    private PageContainerInterface<?> pageContainer;
    private AgentManager hostAgentManager;
    private ViewGroup agentContainerView;
    private boolean agentsBuilt;

    public ArrayList<AgentListConfig> getAgentConfigs() {
        return getAgentListConfigs();
    }

    public ArrayList<AgentListConfig> getAgentListConfigs() {
        return createAgentConfigs();
    }

    public ArrayList<AgentListConfig> createAgentConfigs() {
        return createAgentListConfigs();
    }

    public ArrayList<AgentListConfig> createAgentListConfigs() {
        return null;
    }

    public CellManagerInterface<?> initCellManager() {
        return new SectionRecyclerCellManager(requireContext());
    }

    public PageContainerInterface<?> initializePageContainer() {
        return null;
    }

    public WhiteBoard getWhiteBoard() {
        return whiteBoard;
    }

    public CellManagerInterface<?> getHostCellManager() {
        return hostCellManager;
    }

    public AgentManager getHostAgentManager() {
        return hostAgentManager;
    }

    @SuppressWarnings("unchecked")
    public void setAgentContainerView(ViewGroup containerView) {
        agentContainerView = containerView;
        ((CellManagerInterface<ViewGroup>) hostCellManager).setAgentContainerView(containerView);
    }

    public ViewGroup getAgentContainerView() {
        return agentContainerView;
    }

    public RecyclerView getRecyclerView() {
        return agentContainerView instanceof RecyclerView ? (RecyclerView) agentContainerView : null;
    }

    /** The refresh layout around the agent container, if it has one. */
    public SmartRefreshLayout getSmartRefreshLayout() {
        return agentContainerView != null && agentContainerView.getParent() instanceof SmartRefreshLayout
                ? (SmartRefreshLayout) agentContainerView.getParent() : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostCellManager = initCellManager();
        pageContainer = initializePageContainer();
        hostAgentManager = new AgentManager(this, hostCellManager, pageContainer, whiteBoard);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return pageContainer != null ? pageContainer.onCreateView(inflater, container, savedInstanceState)
                : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (pageContainer != null && pageContainer.getAgentContainerView() != null) {
            setAgentContainerView(pageContainer.getAgentContainerView());
        }
        if (!agentsBuilt) {
            agentsBuilt = true;
            initAgents(savedInstanceState);
        }
    }

    /** Builds the page's agents from its configs; a page may reset them with others after this. */
    public void initAgents(Bundle savedInstanceState) {
        hostAgentManager.resetAgents(savedInstanceState, getAgentConfigs());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hostAgentManager.onActivityResult(requestCode, resultCode, data);
    }
}
