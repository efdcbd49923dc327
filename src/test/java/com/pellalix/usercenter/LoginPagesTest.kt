package com.pellalix.usercenter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.session.store.SessionStore
import com.evdalin.partner.AppScreen
import com.evdalin.partner.main.MainActivity
import com.pellalix.viewmodel.business.repository.http.Http
import gateway.GatewayServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Login and the pages behind it, run the way a user runs them against the gateway stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginPagesTest {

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

    @After
    fun logOut() {
        SessionStore.clearLoginData()
        Http.reset()
    }

    private fun main(route: String? = null): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        route?.let { intent.putExtra("Schema_Url", it) }
        return AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
    }

    private fun waitFor(what: String, activity: Activity, shown: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!shown(AppScreen.texts(activity))) {
            assertTrue("timed out waiting for $what; shown: ${AppScreen.texts(activity)}, toast: ${ShadowToast.getTextOfLatestToast()}",
                System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun code() = gateway.smsLog().last().substringAfter(" ")

    /** Logs in from the login page the app showed: number, agreement, code, platform. */
    private fun logIn(screen: Activity, phone: String) {
        AppScreen.type("请输入手机号", phone)
        AppScreen.tap("我已阅读并同意《服务协议》与《隐私协议》")
        AppScreen.tap("获取验证码")
        waitFor("the code page", screen) { it.contains("短信验证码已发送至${phone.take(3)}****${phone.takeLast(4)}") }
        AppScreen.type("请输入验证码", code())
        AppScreen.tap("登录")
        waitFor("the platform chooser", screen) { it.contains("伙伴海淘") }
        AppScreen.tap("伙伴优选")
        AppScreen.tap("登录")
        waitFor("the login", screen) { SessionStore.isLoggedIn() }
    }

    @Test
    fun aLoginOnlyRouteLogsInBySmsCode() {
        val screen = main("/usercenter/update_mobile")
        waitFor("the login page", screen) { it.contains("登录") && it.contains("获取验证码") }
        logIn(screen, "13912345678")
        waitFor("the My tab", screen) { it.contains("我的") }
    }
}
