/**
 * Stand-in for Shield's agent manager, the bridge agents are built with. resetAgents builds the
 * agents of every config that shouldShow, in config order and each config's own order, through
 * their (Fragment, DriverInterface, PageContainerInterface) constructor, creates them in that
 * order and hands them to the cell manager. The agents then follow the host fragment's lifecycle
 * (resume, pause, stop, destroy); activity results come through onActivityResult.
 */
package com.dianping.agentsdk.manager;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.dianping.agentsdk.framework.AgentInfo;
import com.dianping.agentsdk.framework.AgentInterface;
import com.dianping.agentsdk.framework.AgentListConfig;
import com.dianping.agentsdk.framework.CellManagerInterface;
import com.dianping.agentsdk.framework.DriverInterface;
import com.dianping.agentsdk.framework.PageContainerInterface;
import com.dianping.agentsdk.framework.WhiteBoard;
import com.dianping.shield.agent.LightAgent;
import com.dianping.shield.bridge.feature.ShieldGlobalFeatureInterface;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AgentManager implements DriverInterface {
    private final Fragment fragment;
    private final CellManagerInterface<?> cellManager;
    private final PageContainerInterface<?> pageContainer;
    private final WhiteBoard whiteBoard;
    private final ArrayList<AgentInterface> agents = new ArrayList<>();
    private final Map<String, AgentInterface> agentsByName = new java.util.HashMap<>();

    public AgentManager(Fragment fragment, CellManagerInterface<?> cellManager,
                        PageContainerInterface<?> pageContainer, WhiteBoard whiteBoard) {
        this.fragment = fragment;
        this.cellManager = cellManager;
        this.pageContainer = pageContainer;
        this.whiteBoard = whiteBoard;
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            for (AgentInterface agent : new ArrayList<>(agents)) {
                switch (event) {
                    case ON_RESUME: agent.onResume(); break;
                    case ON_PAUSE: agent.onPause(); break;
                    case ON_STOP: agent.onStop(); break;
                    case ON_DESTROY: agent.onDestroy(); break;
                    default: break;
                }
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                agents.clear();
            }
        });
    }

    /** The agent a config registered under this name, or null. */
    public AgentInterface findAgent(String name) {
        return agentsByName.get(name);
    }

    public List<AgentInterface> getAgents() {
        return agents;
    }

    public void resetAgents(Bundle savedInstanceState, List<? extends AgentListConfig> configs) {
        for (AgentInterface agent : agents) {
            agent.onDestroy();
        }
        agents.clear();
        agentsByName.clear();
        addAgents(configs);
        boolean resumed = fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        for (AgentInterface agent : agents) {
            agent.onCreate(savedInstanceState);
            if (resumed) agent.onResume();
        }
        cellManager.setAgents(agents);
    }

    /** Builds the agents of the configs; an agent that generates configs of its own (a container
     *  agent) is followed by the agents of those. */
    private void addAgents(List<? extends AgentListConfig> configs) {
        if (configs == null) return;
        for (AgentListConfig config : configs) {
            if (config == null || !config.shouldShow()) continue;
            Map<String, AgentInfo> infos = config.getAgentInfoList();
            if (infos != null) {
                for (Map.Entry<String, AgentInfo> info : infos.entrySet()) {
                    AgentInterface agent = build(info.getValue().agentClass, info.getValue().arguments);
                    agentsByName.put(info.getKey(), agent);
                    add(agent);
                }
            } else if (config.getAgentList() != null) {
                for (Class<? extends AgentInterface> agentClass : config.getAgentList().values()) {
                    add(build(agentClass, null));
                }
            }
        }
    }

    private void add(AgentInterface agent) {
        agents.add(agent);
        if (agent instanceof LightAgent) {
            addAgents(((LightAgent) agent).generaterConfigs());
        }
    }

    private AgentInterface build(Class<? extends AgentInterface> agentClass, Map<String, Object> arguments) {
        try {
            AgentInterface agent = agentClass
                    .getConstructor(Fragment.class, DriverInterface.class, PageContainerInterface.class)
                    .newInstance(fragment, this, pageContainer);
            if (agent instanceof LightAgent) {
                ((LightAgent) agent).setArguments(arguments);
            }
            return agent;
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new IllegalStateException("Agent " + agentClass.getName() + " failed to build", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Agent " + agentClass.getName() + " cannot be built", e);
        }
    }

    /** Resumes every agent again, as when the host page comes back into view. */
    public void onResume() {
        for (AgentInterface agent : new ArrayList<>(agents)) {
            agent.onResume();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (AgentInterface agent : new ArrayList<>(agents)) {
            agent.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public WhiteBoard getWhiteBoard() {
        return whiteBoard;
    }

    @Override
    public CellManagerInterface<?> getHostCellManager() {
        return cellManager;
    }

    @Override
    public ShieldGlobalFeatureInterface getFeature() {
        return cellManager instanceof ShieldGlobalFeatureInterface ? (ShieldGlobalFeatureInterface) cellManager : null;
    }
}
