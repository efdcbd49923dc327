package com.pellalix.material

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.evdalin.partner.AppScreen
import com.evdalin.partner.main.MainActivity
import com.pellalix.material.home_material.HomeMaterialFragment
import com.pellalix.niItem.burst_list.BurstListFragment
import gateway.GatewayServer
import me.yokeyword.fragmentation.SupportActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The 素材 tab and the hot list against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class MaterialPagesTest {

    companion object {
        private lateinit var gateway: GatewayServer
        private val setting = System.getProperty("gateway.url")

        @BeforeClass
        @JvmStatic
        fun startGateway() {
            gateway = GatewayServer.start(0)
            System.setProperty("gateway.url", "http://127.0.0.1:${gateway.port()}")
        }

        @AfterClass
        @JvmStatic
        fun stopGateway() {
            gateway.stop()
            System.setProperty("gateway.url", setting)
        }
    }

    private fun waitFor(what: String, activity: Activity, shown: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!shown(AppScreen.texts(activity))) {
            assertTrue("timed out waiting for $what; shown: ${AppScreen.texts(activity)}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun theMaterialTabShowsTheGatewaysTabs() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val screen = AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
        (screen as SupportActivity).start(HomeMaterialFragment())
        waitFor("the material tabs", screen) { it.containsAll(listOf("素材", "群发素材", "视频专区", "店主素材")) }
    }

    @Test
    fun theHotListShowsTheGatewaysHotProducts() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val screen = AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
        (screen as SupportActivity).start(BurstListFragment().apply { arguments = android.os.Bundle().apply { putString("subTypeKey", "all") } })
        waitFor("the hot products", screen) { shown ->
            listOf("简语 棉麻宽松衬衫", "青禾 植萃保湿面霜 50g").all { name -> shown.any { it.endsWith(name) } }
        }
    }
}
