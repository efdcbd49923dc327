/**
 * Stand-in for Shield's LightAgent: one part of a page, built by the agent manager from the
 * page's config with the host fragment, the bridge and the page container. It owns one cell
 * (getSectionCellInterface), follows the fragment's lifecycle, and asks the cell manager to redraw
 * its cell with updateAgentCell.
 */
package com.dianping.shield.agent;

import com.dianping.agentsdk.framework.AgentListConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dianping.agentsdk.framework.AgentInterface;
import com.dianping.agentsdk.framework.CellManagerInterface;
import com.dianping.agentsdk.framework.DriverInterface;
import com.dianping.agentsdk.framework.PageContainerInterface;
import com.dianping.agentsdk.framework.SectionCellInterface;
import com.dianping.agentsdk.framework.UpdateAgentType;
import com.dianping.agentsdk.framework.WhiteBoard;
import com.dianping.shield.bridge.feature.ShieldGlobalFeatureInterface;

import java.util.ArrayList;
import java.util.Map;

public class LightAgent implements AgentInterface {
    private final Fragment fragment;
    private final DriverInterface bridge;
    private final PageContainerInterface<?> pageContainer;
    private Map<String, Object> arguments;

    public LightAgent(Fragment fragment, DriverInterface bridge, PageContainerInterface<?> pageContainer) {
        this.fragment = fragment;
        this.bridge = bridge;
        this.pageContainer = pageContainer;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Fragment getHostFragment() {
        return fragment;
    }

    public Context getContext() {
        return fragment == null ? null : fragment.getContext();
    }

    public WhiteBoard getWhiteBoard() {
        return bridge == null ? null : bridge.getWhiteBoard();
    }

    public CellManagerInterface<?> getHostCellManager() {
        return bridge == null ? null : bridge.getHostCellManager();
    }

    public ShieldGlobalFeatureInterface getFeature() {
        return bridge == null ? null : bridge.getFeature();
    }

    public PageContainerInterface<?> getPageContainer() {
        return pageContainer;
    }

    /** The arguments its config entry gives this agent, or null. */
    public Map<String, Object> getArguments() {
        return arguments;
    }

    public void setArguments(Map<String, Object> arguments) {
        this.arguments = arguments;
    }

    public void updateAgentCell() {
        CellManagerInterface<?> cellManager = getHostCellManager();
        if (cellManager != null) {
            cellManager.updateAgentCell(this);
        }
    }

    public void updateAgentCell(UpdateAgentType type, int section, int row, int count) {
        CellManagerInterface<?> cellManager = getHostCellManager();
        if (cellManager != null) {
            cellManager.updateAgentCell(this, type, section, row, count);
        }
    }

    /** A container agent's own agent configs, built after it by the agent manager; none here. */
    public ArrayList<AgentListConfig> generaterConfigs() {
        return null;
    }

    @Override
    public SectionCellInterface getSectionCellInterface() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
