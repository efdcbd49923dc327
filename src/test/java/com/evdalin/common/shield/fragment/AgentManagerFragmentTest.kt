/*
 * Builds a shield page from one config whose single agent shows a two-row legacy cell, hosts it in
 * a bare CommonActivity, and reads back the rows the container's RecyclerView laid out and the
 * title view. RowConfig lists one agent group mapping the key "rows" to RowAgent; FramedPage
 * returns that config from createAgentListConfigs and a titled CommonPageContainer from
 * initializePageContainer. Loading the page as root and idling the main looper lets the agents be
 * created and the list bind before the assertions.
 */
package com.evdalin.common.shield.fragment

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cell.LegacyViewCell
import com.dianping.agentsdk.framework.AgentListConfig
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.shield.framework.ShieldConfig
import com.dianping.shield.framework.ShieldConfigInfo
import com.evdalin.common.R
import com.evdalin.common.base.CommonActivity
import com.evdalin.common.shield.agent.NBaseLightAgent
import com.evdalin.common.shield.page_container.CommonPageContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A page that writes its config under another name and frames itself with a CommonPageContainer
 * gets its agents built and their rows shown in the container's list, under the container's title.
 */
@RunWith(RobolectricTestRunner::class)
class AgentManagerFragmentTest {

    class HostActivity : CommonActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // An empty container with the android.R.id.primary id, for the test to load the page
            // into; no fragment is loaded here.
            setContentView(FrameLayout(this).apply { id = android.R.id.primary })
        }
    }

    class RowCell(context: Context) : LegacyViewCell(context) {
        /**
         * Every section reports two rows, so the list should hold two children labelled by row
         * index, "row 0" and "row 1".
         */
        override fun getRowCount(section: Int) = 2
        /**
         * One plain TextView per row; viewType is not looked at.
         */
        override fun onCreateView(parent: ViewGroup?, viewType: Int): View = TextView(context)
        override fun updateView(view: View?, section: Int, row: Int, parent: ViewGroup?) {
            (view as TextView).text = "row $row"
        }
    }

    class RowAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
        NBaseLightAgent<RowCell>(fragment, bridge, pageContainer) {
        /**
         * The cell is built from the agent's context and its type fixes NBaseLightAgent's cell
         * parameter.
         */
        override fun initCellInterface() = RowCell(context)
    }

    class RowConfig : ShieldConfig() {
        /**
         * Always true, so the config's agents are always built.
         */
        override fun shouldShow() = true
        override fun getAgentGroupConfig() = arrayListOf(arrayListOf(ShieldConfigInfo("rows", RowAgent::class.java)))
    }

    class FramedPage : AbsBaseFragment() {
        override fun createAgentListConfigs(): ArrayList<AgentListConfig> = arrayListOf(RowConfig())
        override fun initializePageContainer() = CommonPageContainer(this, "框架页")
    }

    @Test
    fun framedPageShowsAgentsOfAnyConfigName() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val page = FramedPage()
        activity.loadRootFragment(android.R.id.primary, page)
        // Runs the pending fragment transaction, agent creation and the RecyclerView layout pass;
        // without it the list would have no children yet.
        shadowOf(Looper.getMainLooper()).idle()

        val list = page.agentContainerView as RecyclerView
        // childCount counts only the children actually laid out, so this compares the rows that
        // were bound, in order.
        assertEquals(listOf("row 0", "row 1"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        // tv_title is looked up in the page's own view, where the CommonPageContainer placed its
        // title.
        assertEquals("框架页", page.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
