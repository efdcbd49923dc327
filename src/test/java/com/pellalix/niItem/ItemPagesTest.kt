package com.pellalix.niItem

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.api.business.LoginRepository
import app.platform.PlatformConfig
import app.session.store.SessionStore
import com.evdalin.partner.AppScreen
import com.evdalin.partner.main.MainActivity
import com.pellalix.niItem.burst_list.BurstListFragment
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.repository.http.Http
import gateway.GatewayServer
import kotlinx.coroutines.runBlocking
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Item pages against the gateway stand-in, signed in as the seeded shop keeper: the burst list
 * (until the item route table is in the build, its fragment is started the way the router starts
 * it).
 */
@RunWith(RobolectricTestRunner::class)
class ItemPagesTest {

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

    @Before
    fun logIn() = runBlocking {
        val phone = "13800138000"
        LoginRepository.sendVerificationCode(phone)
        val code = gateway.smsLog().last().substringAfter(" ")
        val platform = LoginRepository.checkVerificationCode(phone, code).result!!.list!!.first()
        PlatformConfig.setCurrent(platform)
        SessionStore.saveAgentLogin(LoginRepository.switchLogin(phone, platform.source!!).result!!)
        SessionStore.saveJwtToken(UserCenterApi.getToken().result!!)
        Http.reset()
    }

    @After
    fun logOut() {
        SessionStore.clearLoginData()
        Http.reset()
    }

    private fun open(page: SupportFragment, args: Bundle): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val screen = AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
        (screen as SupportActivity).start(page.apply { arguments = args })
        return screen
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
    fun theBurstListShowsItsTabsTheirGoodsAndTheShopKeepersBar() {
        val screen = open(BurstListFragment(), Bundle().apply { putString("subTypeKey", "1") })
        waitFor("tabs, goods and bar", screen) {
            it.containsAll(listOf("爆款专场", "全部", "女装", "美妆", "母婴", "简语 棉麻宽松衬衫", "转发链接", "转发海报"))
        }
    }
}
