/*
 * Hosts ActivityListFragment alone in a minimal CommonActivity and checks it against the activity
 * list the gateway serves over HTTP. HostActivity exists only to give loadRootFragment a container
 * with the id android.R.id.primary. The test reads the expected brand names straight from the
 * gateway's URL and waits for the first page. It then starts a pull to refresh and a load more
 * through SmartRefreshLayout, counting adapter change callbacks to tell when each reload has
 * landed.
 */
package com.pellalix.niItem.activity_list

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evdalin.common.R
import com.evdalin.common.base.CommonActivity
import com.evdalin.partner.AppScreen
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/**
 * The brand-activity list page (/item/activity/list) against the gateway stand-in: it shows the
 * gateway's activities as rows, pulls to refresh, and loads more until a page comes back empty.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityListPageTest {

    class HostActivity : CommonActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = android.R.id.primary })
        }
    }

    companion object {
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()
    }

    /**
     * Polls the condition, idling the main looper for 50 ms and sleeping 20 ms of real time
     * between checks so background requests can finish; fails once 10 seconds have passed.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun gatewayBrandNames(): List<String> {
        // Asks with the same categoryId 0 and type 2 the fragment gets as arguments, first page of
        // 20.
        val body = URL("http://127.0.0.1:${gateway.port()}/v1/index/activity?categoryId=0&pageNum=1&pageSize=20&type=2")
            .readText()
        val list = JSONObject(body).getJSONObject("result").getJSONArray("list")
        return (0 until list.length()).map { list.getJSONObject(it).getString("brandName") }
    }

    @Test
    fun showsRefreshesAndLoadsMore() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // the arguments its route (/item/activity/list) carries
        val page = ActivityListFragment().apply { arguments = Bundle().apply { putInt("categoryId", 0); putInt("type", 2) } }
        activity.loadRootFragment(android.R.id.primary, page)
        val view = page.requireView()
        val list = view.findViewById<RecyclerView>(R.id.smart_refresh_rv_list)
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        fun shownBrands() = (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<AppCompatTextView>(com.pellalix.niitem.R.id.tv_brand_name)?.text?.toString()
        }

        val expected = gatewayBrandNames()
        waitUntil("the first page") { shownBrands().isNotEmpty() }
        assertEquals("热销活动", view.findViewById<AppCompatTextView>(R.id.tv_title).text.toString())
        // Only the rows laid out on screen are compared, as a prefix of the expected names, while
        // the adapter must hold every name.
        assertEquals(expected.take(shownBrands().size), shownBrands())
        assertEquals(expected.size, list.adapter!!.itemCount)

        // a pull asks the agent through the whiteboard; its reload updates the cell and ends the refresh
        var updates = 0
        // Counts both whole-list and range changes, so either kind of notification from the reload
        // ends the wait.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updates++
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                updates++
            }
        })
        // autoRefresh(0) starts a refresh without delay and returns whether it could start.
        assertTrue(refresh.autoRefresh(0))
        waitUntil("the reload after the pull") { updates > 0 && refresh.state == RefreshState.None }
        assertEquals(expected.take(shownBrands().size), shownBrands())

        // the second page is empty: nothing is added and loading more is switched off
        updates = 0
        val rows = list.adapter!!.itemCount
        assertTrue(refresh.autoLoadMore(0))
        waitUntil("the second page") { updates > 0 && refresh.state == RefreshState.None }
        // The empty second page adds no rows.
        assertEquals(rows, list.adapter!!.itemCount)
        // A further load more cannot start once loading more is switched off.
        assertFalse(refresh.autoLoadMore(0))
    }
}
