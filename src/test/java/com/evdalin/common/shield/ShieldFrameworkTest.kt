package com.evdalin.common.shield

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cell.LegacyViewCell
import com.dianping.agentsdk.framework.AgentInfo
import com.dianping.agentsdk.framework.AgentInterface
import com.dianping.agentsdk.framework.AgentListConfig
import com.dianping.agentsdk.framework.CellStatus
import com.dianping.agentsdk.framework.DividerInterface
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.agentsdk.framework.WhiteBoard
import com.dianping.agentsdk.manager.AgentManager
import com.dianping.agentsdk.manager.SectionRecyclerCellManager
import com.dianping.shield.agent.LightAgent
import com.dianping.shield.entity.ExposeAction
import com.dianping.shield.entity.ExposeScope
import com.dianping.shield.entity.PageDividerThemeParams
import com.dianping.shield.entity.ScrollDirection
import com.dianping.shield.feature.CellExposedInterface
import com.dianping.shield.feature.CellMoveStatusInterface
import com.dianping.shield.framework.ShieldConfig
import com.dianping.shield.framework.ShieldConfigInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Shield rules the pages rely on: agents laid out in config order, a cell's sections as
 * header, rows and footer with the gaps and dividers it asks for, a cell's load state, updating
 * one agent's cell, row appear/expose reports, and WhiteBoard observers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShieldFrameworkTest {

    class TextCell(context: Context, private val name: String) : LegacyViewCell(context), CellMoveStatusInterface,
        CellExposedInterface {
        var rows = listOf(2, 1)
        var label = ""
        var status = CellStatus.LoadingStatus.DONE
        var showType = DividerInterface.ShowType.NONE
        var rowHeight = 40
        val binds = mutableListOf<String>()
        val events = mutableListOf<String>()

        override fun getSectionCount() = rows.size
        override fun getRowCount(section: Int) = rows[section]
        override fun onCreateView(parent: ViewGroup?, viewType: Int): View = TextView(context)
        override fun updateView(view: View?, section: Int, row: Int, parent: ViewGroup?) {
            (view as TextView).text = "$name$label $section.$row"
            view.height = rowHeight
            binds += "$section.$row"
        }

        override fun hasHeaderForSection(section: Int) = section == 0
        override fun onCreateHeaderView(parent: ViewGroup?, headerViewType: Int): View = TextView(context)
        override fun updateHeaderView(view: View?, section: Int, parent: ViewGroup?) {
            (view as TextView).text = "$name header $section"
        }

        override fun hasFooterForSection(section: Int) = section == rows.size - 1
        override fun onCreateFooterView(parent: ViewGroup?, footerViewType: Int): View =
            TextView(context).apply { text = "$name footer" }

        override fun dividerShowType(position: Int) = showType
        override fun loadingStatus() = status
        override fun emptyView(): View = TextView(context).apply { text = "$name empty" }

        override fun onAppear(scope: ExposeScope?, direction: ScrollDirection?, section: Int, row: Int) {
            events += "appear $scope $section.$row"
        }

        override fun onDisappear(scope: ExposeScope?, direction: ScrollDirection?, section: Int, row: Int) {
            events += "disappear $scope $section.$row"
        }

        override fun getExposeScope(section: Int, row: Int) = ExposeScope.COMPLETE
        override fun exposeDuration(section: Int, row: Int) = 0L
        override fun stayDuration(section: Int, row: Int) = 100L
        override fun maxExposeCount(section: Int, row: Int) = 1
        override fun onExposed(section: Int, row: Int, count: Int) {
            events += "exposed $section.$row #$count"
        }
    }

    open class TextAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
        LightAgent(fragment, bridge, pageContainer) {
        lateinit var cell: TextCell

        override fun onCreate(savedInstanceState: Bundle?) {
            cell = TextCell(context, javaClass.simpleName)
            created += this
        }

        override fun getSectionCellInterface() = cell
    }

    class First(f: Fragment?, b: DriverInterface?, p: PageContainerInterface<*>?) : TextAgent(f, b, p)
    class Second(f: Fragment?, b: DriverInterface?, p: PageContainerInterface<*>?) : TextAgent(f, b, p)
    class Hidden(f: Fragment?, b: DriverInterface?, p: PageContainerInterface<*>?) : TextAgent(f, b, p)

    class PageConfig : ShieldConfig() {
        override fun shouldShow() = true
        override fun getAgentGroupConfig() = arrayListOf(
            arrayListOf(ShieldConfigInfo("first", First::class.java)),
            arrayListOf(ShieldConfigInfo("second", Second::class.java))
        )
    }

    class HiddenConfig : AgentListConfig {
        override fun shouldShow() = false
        override fun getAgentInfoList(): Map<String, AgentInfo> = mapOf("hidden" to AgentInfo(Hidden::class.java))
        override fun getAgentList(): Map<String, Class<out AgentInterface>>? = null
    }

    companion object {
        val created = mutableListOf<TextAgent>()
    }

    private lateinit var cells: SectionRecyclerCellManager
    private lateinit var list: RecyclerView

    @Before
    fun openPage() {
        created.clear()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "page").commitNow()
        list = RecyclerView(activity)
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400))
        cells = SectionRecyclerCellManager(activity)
        AgentManager(fragment, cells, null, WhiteBoard()).resetAgents(null, listOf(HiddenConfig(), PageConfig()))
        cells.setAgentContainerView(list)
        idle()
    }

    private fun idle() {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 400)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts() = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    @Test
    fun layoutFollowsConfigAndSectionOrder() {
        assertEquals(listOf("First", "Second"), created.map { it.javaClass.simpleName })
        assertEquals(listOf("First header 0", "First 0.0", "First 0.1", "First 1.0", "First footer",
            "Second header 0", "Second 0.0", "Second 0.1", "Second 1.0", "Second footer"), texts())

        // sections are 10 px apart (footer gap at 1x), none above the page's first item
        val nodes = cells.displayNodes
        assertEquals(0, nodes[0].dividerInfo.headerGapHeight)
        assertEquals(listOf(0, 0, 10, 0, 10), nodes.take(5).map { it.dividerInfo.footerGapHeight })
        assertEquals(10, list.getChildAt(3).top - list.getChildAt(2).bottom)

        // a header has its lines; LegacyViewCell rows have none unless the cell asks for MIDDLE
        assertTrue(nodes[0].dividerInfo.topDivider && nodes[0].dividerInfo.bottomDivider)
        assertEquals(listOf(false, false, false), nodes.subList(1, 4).map { it.dividerInfo.bottomDivider })
        created[1].cell.showType = DividerInterface.ShowType.MIDDLE
        cells.setPageDividerTheme(PageDividerThemeParams.needLastFooter(false))
        assertEquals(listOf(true, false, false), nodes.subList(6, 9).map { it.dividerInfo.bottomDivider })
        assertEquals(0, nodes.last().dividerInfo.footerGapHeight)
    }

    @Test
    fun emptyStatusShowsOnlyTheEmptyView() {
        created[0].cell.status = CellStatus.LoadingStatus.EMPTY
        cells.notifyCellChanged()
        idle()
        assertEquals("First empty", texts()[0])
        assertEquals("Second header 0", texts()[1])
    }

    @Test
    fun updateAgentCellRebindsOnlyThatAgent() {
        val (first, second) = created
        first.cell.binds.clear()
        second.cell.label = " new"
        second.updateAgentCell()
        idle()
        assertEquals(listOf("Second new 0.0", "Second new 0.1", "Second new 1.0"), texts().subList(6, 9))
        assertTrue(first.cell.binds.isEmpty())

        second.cell.rows = listOf(3)
        second.updateAgentCell()
        idle()
        assertEquals(listOf("Second header 0", "Second new 0.0", "Second new 0.1", "Second new 0.2", "Second footer"),
            texts().drop(5))
    }

    @Test
    fun rowsReportAppearingAndExposure() {
        val cell = created[0].cell
        cell.events.clear()
        cell.rowHeight = 200
        cells.notifyCellChanged()
        idle()
        // the header and row 0.0 stay on screen in full, row 0.1 only partly, the rest goes
        assertEquals(listOf("disappear COMPLETE 0.1", "disappear COMPLETE 1.0", "disappear PX 1.0"), cell.events)

        cell.events.clear()
        cells.callExposeAction(ExposeAction.startExpose())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(listOf("exposed 0.0 #1"), cell.events)

        cell.events.clear()
        list.scrollBy(0, 200)
        idle()
        assertEquals(listOf("disappear COMPLETE 0.0", "appear COMPLETE 0.1", "appear PX 1.0"), cell.events)
    }

    @Test
    fun whiteBoardObserversSeeLaterValuesUntilUnsubscribed() {
        val board = WhiteBoard()
        board.putString("key", "before")
        val seen = mutableListOf<Any?>()
        val subscription = board.getObservable("key").subscribe { seen += it }
        board.putString("key", "a")
        board.putInt("key", 2)
        board.putString("other", "x")
        subscription.unsubscribe()
        board.putString("key", "late")
        assertEquals(listOf<Any?>("a", 2), seen)
        assertEquals("late", board.data.getString("key"))
    }
}
