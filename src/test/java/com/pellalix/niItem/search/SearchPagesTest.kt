/*
 * Opens the three search routes in MainActivity through its Schema_Url extra, types a keyword into
 * the search field and waits until all the expected texts are on screen. After each search it
 * reads from SessionStore which keywords were kept under that page's own history key. open starts
 * a new MainActivity every time, while AppScreen.follow() with no argument carries on with
 * whatever screen the last action led to. Before the brand test opens its route, it puts a route
 * into ARouter's static map so that a tapped row lands on ActivityPage, whose arguments show which
 * activity was requested.
 */
package com.pellalix.niItem.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.store.SessionStore
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.evdalin.partner.AppScreen
import com.evdalin.partner.AppScreen.waitFor
import com.evdalin.partner.main.MainActivity
import com.pellalix.niitem.R
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The search pages opened by route against the gateway stand-in: aggregate search (goods and
 * activity tabs, history), search within one activity, and brand search whose rows open the
 * brand's activity.
 */
@RunWith(RobolectricTestRunner::class)
class SearchPagesTest {

    /**
     * JUnit applies a class rule once around all the tests of the class, so every test talks to
     * the same gateway instance.
     */
    companion object {
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()
    }

    /** Stands for the activity page (its route table is not in the build yet); keeps its arguments. */
    class ActivityPage : SupportFragment() {
        /**
         * Returns an empty FrameLayout, because the test only reads this fragment's arguments and
         * never its view.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    /**
     * Robolectric's setup() drives the activity through create, start and resume, so MainActivity
     * has already handled the route when AppScreen.follow receives it; callers read texts from the
     * activity that follow returns.
     */
    private fun open(route: String): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("Schema_Url", route)
        return AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
    }

    /**
     * The field is found by its hint text and the button by its label; waitFor takes the joined
     * list as its description and keeps checking until the screen's texts contain every entry of
     * shown.
     */
    private fun search(screen: Activity, keyword: String, shown: List<String>) {
        AppScreen.type("请输入搜索内容", keyword)
        AppScreen.tap("搜索")
        waitFor(shown.joinToString(), screen) { it.containsAll(shown) }
    }

    // goods names end in a line break (setItemNameStyle)
    private val shirt = "简语 棉麻宽松衬衫\n"
    /**
     * Shown texts are matched whole, so an expected goods name has to keep its trailing line
     * break.
     */
    private val jeans = "简语 高腰直筒牛仔裤\n"

    /**
     * Each page uses its own key: Sp_Home_Search_History for aggregate search,
     * Sp_Brand_Search_History for search within an activity, Sp_Activity_Brand_Search_History for
     * brand search.
     */
    private fun history(key: String) = SessionStore.getSplitKeywordList(key)

    @Test
    fun aggregateSearchShowsGoodsAndActivitiesFromTheGateway() {
        val screen = open("/search/aggregate")
        // goods tab (综合) and activities tab (活动: the brand's activity card with its goods)
        search(screen, "简语", listOf("综合", "活动", shirt, jeans, "简语衣橱", "¥89.00 ¥259.00"))
        assertEquals(listOf("简语"), history("Sp_Home_Search_History"))
    }

    @Test
    fun historyIsKeptAcrossVisitsMostRecentFirstAndClearedAfterConfirming() {
        // The keywords go in as 北岸, 简语, 北岸, and the repeat moves 北岸 to the front instead of adding
        // it twice, so the chips later read [北岸, 简语].
        search(open("/search/aggregate"), "北岸", listOf("北岸 商务免烫衬衫\n"))
        search(AppScreen.follow(), "简语", listOf(shirt))
        search(AppScreen.follow(), "北岸", listOf("北岸 商务免烫衬衫\n"))
        val again = open("/search/aggregate")
        // The chips are the TextView children of rv_list in display order, and only attached
        // children are counted.
        val chips = again.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(listOf("北岸", "简语"), (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() })
        // The delete icon only asks for confirmation, and the history stays in place until 确认 is
        // tapped.
        again.findViewById<View>(R.id.iv_delete).performClick()
        waitFor("the confirmation", again) { it.containsAll(listOf("是否删除搜索历史记录", "确认")) }
        AppScreen.tap("确认")
        // The chips are hidden first; the check that follows then shows that storage was emptied
        // as well.
        waitFor("the history hidden", again) { "简语" !in it }
        assertEquals(emptyList<String>(), history("Sp_Home_Search_History"))
    }

    @Test
    fun anEmptyKeywordStartsNoSearchAndAnUnknownOneShowsTheEmptyList() {
        val screen = open("/search/aggregate")
        AppScreen.tap("搜索")
        // Lets the main looper run for 20 × 50 ms = 1 s, so a search that had started would have
        // had time to show its 综合 tab before the absence check.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertFalse(AppScreen.texts(screen).contains("综合"))
        assertEquals(emptyList<String>(), history("Sp_Home_Search_History"))
        // A keyword with no matches still opens the result tabs, which show the empty-list text.
        search(screen, "无此商品", listOf("综合", "暂无搜索结果"))
    }

    @Test
    fun searchInAnActivityShowsOnlyThatActivitysGoods() {
        // activityId=a1 limits the results to that activity's goods.
        val screen = open("/search/item?activityId=a1")
        search(screen, "简语", listOf(shirt, jeans))
        // a6's dress matches the keyword too, but lies in another activity
        assertFalse(AppScreen.texts(screen).contains("简语 法式碎花连衣裙\n"))
        assertEquals(listOf("简语"), history("Sp_Brand_Search_History"))
    }

    @Test
    fun brandSearchListsTheBrandsActivitiesAndATapOpensTheActivity() {
        // Reads ARouter's static route map from Warehouse by reflection; the FRAGMENT entry in
        // group "item" makes /item/activity/detail resolve to ActivityPage.
        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
            .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        routes["/item/activity/detail"] = RouteMeta.build(RouteType.FRAGMENT, ActivityPage::class.java,
            "/item/activity/detail", "item", null, -1, Int.MIN_VALUE)
        val screen = open("/search/brand")
        search(screen, "北岸", listOf("北岸男装 品牌特卖", "男装", "2款"))
        assertEquals(listOf("北岸"), history("Sp_Activity_Brand_Search_History"))
        AppScreen.tap("北岸男装 品牌特卖")
        // findFragment looks up the fragment by class in the SupportActivity, and activityId a2 in
        // its arguments comes from the tapped brand row.
        val page = (screen as SupportActivity).findFragment(ActivityPage::class.java)
        assertEquals("a2", page.requireArguments().getString("activityId"))
    }
}
