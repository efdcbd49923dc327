/*
 * Drives MainActivity through AppScreen: its tab bar, which child fragment of MainFragment is
 * visible, a route that switches tabs for a logged-in session, and the double-back exit. Tab
 * visibility is read from MainFragment's childFragmentManager, filtered to the fragments that are
 * visible, so only the selected tab's page counts.
 */
package com.evdalin.partner

import android.content.Intent
import app.session.store.SessionStore
import app.shield.router.Router
import com.evdalin.partner.main.MainActivity
import com.evdalin.partner.main.MainFragment
import com.pellalix.usercenter.my.MyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.pellalix.niItem.home_index.HomeIndexFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun mainShowsTheRoutersTabsWithTheHomePageFirst() {
        // launch also starts the gateway once and follows any activity the main one starts,
        // returning the top one.
        val main = AppScreen.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        assertNotNull(main.findFragment(MainFragment::class.java))
        val texts = AppScreen.texts(main)
        assertTrue(texts.containsAll(listOf("首页", "素材", "收益", "我的")))
        // the first tab shows the home page; the 收益 tab's route is malformed, so its tap leaves it
        val tabs = main.findFragment(MainFragment::class.java)!!.childFragmentManager
        assertEquals(listOf(HomeIndexFragment::class.java), tabs.fragments.filter { it.isVisible }.map { it.javaClass })
        // tap idles after the click, so the next line reads the tabs once the click has been
        // handled.
        AppScreen.tap("收益")
        assertEquals(listOf(HomeIndexFragment::class.java), tabs.fragments.filter { it.isVisible }.map { it.javaClass })
    }

    @Test
    fun aTabRouteSelectsThatTabOnTheMainPage() {
        // the My page sends a logged-out user (the gateway's 400) back to the home tab
        AppScreen.gateway()
        // Logs in against the gateway so the routed page can load the user's data; logIn also
        // picks the current platform and resets the HTTP client.
        AppScreen.logIn("13800138000")
        val main = AppScreen.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        Router.openInActivity(main, "/usercenter/home")
        // follow continues from the main activity, idling so the router's tab switch has landed.
        AppScreen.follow(main)
        val shown = main.findFragment(MainFragment::class.java)!!.childFragmentManager.fragments.filter { it.isVisible }
        assertEquals(listOf(MyFragment::class.java), shown.map { it.javaClass })
        // Clears the session so later tests in the same process start logged out.
        SessionStore.clearLoginData()
    }

    @Test
    fun backOnceShowsTheToastAndTwiceWithinTwoSecondsLeaves() {
        val main = AppScreen.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.onBackPressed()
        // Lets the toast post; idle moves the clock only 50 ms, so the second press still falls
        // inside the two seconds.
        AppScreen.idle()
        assertEquals("请再点击一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
