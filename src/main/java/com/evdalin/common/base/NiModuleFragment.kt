/*
 * The managers are made in onCreate and the agents in the first onActivityCreated. So
 * setAgentContainerView works only after onCreate, and setRefreshLayout must come before
 * onActivityCreated for its layout to be bound. agentsBuilt limits resetAgents to one call per
 * instance. Visibility changes and activity results are passed on to the agents.
 */
package com.evdalin.common.base

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.shield.router.RefreshLoadMoreHelper
import com.dianping.agentsdk.framework.AgentListConfig
import com.dianping.agentsdk.framework.WhiteBoard
import com.dianping.agentsdk.manager.AgentManager
import com.dianping.agentsdk.manager.SectionRecyclerCellManager
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * NiFragment that hosts Shield agents: once its activity is created it builds them from
 * getAgentListConfigs, lays out their cells in the view given to setAgentContainerView, and passes
 * the pulls and load-mores of the layout given to setRefreshLayout to its NiLightAgents through
 * the refresh helper, and tells them each time the page becomes visible.
 */
abstract class NiModuleFragment : NiFragment() {

    private val refreshHelper = RefreshLoadMoreHelper(this)
    private var refreshLayout: RefreshLayout? = null
    /**
     * Reading these before onCreate, e.g. calling setAgentContainerView earlier, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cellManager: SectionRecyclerCellManager
    private lateinit var agentManager: AgentManager
    private var agentsBuilt = false

    open fun getAgentListConfigs(): ArrayList<AgentListConfig> = arrayListOf()

    fun getRefreshHelper(): RefreshLoadMoreHelper<*> = refreshHelper

    fun setRefreshLayout(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
    }

    fun setAgentContainerView(containerView: RecyclerView) {
        cellManager.setAgentContainerView(containerView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cellManager = SectionRecyclerCellManager(requireContext())
        agentManager = AgentManager(this, cellManager, null, WhiteBoard())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This binds on every onActivityCreated, unlike the agent set-up below, so a layout passed
        // before each call is bound again.
        refreshLayout?.let { refreshHelper.bindRefreshLayout(it) }
        // onActivityCreated runs again when the view is recreated, e.g. on return from the back
        // stack. The flag keeps the existing agents and their state instead of rebuilding them.
        if (!agentsBuilt) {
            agentsBuilt = true
            agentManager.resetAgents(savedInstanceState, getAgentListConfigs())
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Before the agents are built there is nothing to notify. Only NiLightAgent instances get
        // the call; other agents are skipped.
        if (agentsBuilt) agentManager.agents.filterIsInstance<NiLightAgent>().forEach { it.onSupportVisible() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the agent manager after the fragment's own handling, whatever the
        // request code.
        agentManager.onActivityResult(requestCode, resultCode, data)
    }
}
