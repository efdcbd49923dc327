package com.evdalin.partner

import android.content.Intent
import app.shield.router.openInActivity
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
    fun mainShowsTheRoutersTabsAndAnUnknownTabRouteGoesToTheDegradeService() {
        val main = AppScreen.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        assertNotNull(main.findFragment(MainFragment::class.java))
        val texts = AppScreen.texts(main)
        assertTrue(texts.containsAll(listOf("首页", "素材", "收益", "我的")))
        // the first tab shows the home page; the 收益 tab's page is in no route table
        val shown = main.findFragment(MainFragment::class.java)!!.childFragmentManager.fragments.filter { it.isVisible }
        assertEquals(listOf(HomeIndexFragment::class.java), shown.map { it.javaClass })
        AppScreen.tap("收益")
        assertEquals("暂未找到页面,请升级APP或联系客服", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTabRouteSelectsThatTabOnTheMainPage() {
        val main = AppScreen.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        main.openInActivity("/usercenter/home")
        AppScreen.follow(main)
        val shown = main.findFragment(MainFragment::class.java)!!.childFragmentManager.fragments.filter { it.isVisible }
        assertEquals(listOf(MyFragment::class.java), shown.map { it.javaClass })
    }

    @Test
    fun backOnceShowsTheToastAndTwiceWithinTwoSecondsLeaves() {
        val main = AppScreen.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.onBackPressed()
        AppScreen.idle()
        assertEquals("请再点击一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
