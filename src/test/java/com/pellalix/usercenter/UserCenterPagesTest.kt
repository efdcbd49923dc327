package com.pellalix.usercenter

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.api.business.LoginRepository
import app.cart.state.CacheOptions
import app.platform.PlatformConfig
import app.session.store.SessionStore
import com.evdalin.common.base.CommonActivity
import com.pellalix.usercenter.my.MyFragment
import com.pellalix.usercenter.realname.RealNameListFragment
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.repository.http.Http
import gateway.GatewayServer
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * User-centre pages against the gateway stand-in, signed in by SMS code: the real-name list shows
 * the records the gateway holds, the "my" page shows the account and its menu.
 */
@RunWith(RobolectricTestRunner::class)
class UserCenterPagesTest {

    class HostActivity : CommonActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = android.R.id.primary })
        }
    }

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

    private fun open(page: SupportFragment): List<String> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.loadRootFragment(android.R.id.primary, page)
        return texts(page)
    }

    private fun texts(page: SupportFragment): List<String> {
        val views = mutableListOf(page.requireView())
        val texts = mutableListOf<String>()
        while (views.isNotEmpty()) {
            val v = views.removeAt(0)
            if (v is TextView && v.isShown) texts.add(v.text.toString())
            if (v is ViewGroup) (0 until v.childCount).forEach { views.add(v.getChildAt(it)) }
        }
        return texts
    }

    private fun waitFor(what: String, page: SupportFragment, shown: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!shown(texts(page))) {
            assertTrue("timed out waiting for $what; shown: ${texts(page)}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun realNameListShowsTheGatewaysRecords() {
        runBlocking {
            assertTrue(UserCenterApi.addUserInfo("张三", "110101199003070011", 1).isSuccess)
            assertTrue(UserCenterApi.addUserInfo("李四", "110101199105080022", 0).isSuccess)
        }
        val page = RealNameListFragment()
        open(page)
        waitFor("the gateway's records", page) { it.containsAll(listOf("姓名：张三", "姓名：李四")) }
        val numbers = runBlocking { UserCenterApi.getRealNameList().result!!.list.map { "身份证：${it.userIdNo}" } }
        waitFor("the masked numbers", page) { it.containsAll(numbers) }
        assertTrue(texts(page).contains("实名认证"))
    }

    @Test
    fun myPageShowsTheAccountAndItsMenu() {
        val nickname = runBlocking { UserCenterApi.getUserDetail(CacheOptions()).result!!.item!!.nickname!! }
        val page = MyFragment()
        open(page)
        waitFor("the account and menu", page) { it.contains(nickname) && it.containsAll(listOf("优惠券", "实名认证", "收货地址", "设置")) }
    }
}
