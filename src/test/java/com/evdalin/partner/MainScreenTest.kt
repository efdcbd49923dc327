package com.evdalin.partner

import android.content.Intent
import com.evdalin.partner.main.MainActivity
import com.evdalin.partner.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
        // the tab pages whose routes no table holds yet leave the user on the current tab
        AppScreen.tap("收益")
        assertEquals("暂未找到页面,请升级APP或联系客服", ShadowToast.getTextOfLatestToast())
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
