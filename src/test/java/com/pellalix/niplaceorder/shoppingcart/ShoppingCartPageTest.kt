package com.pellalix.niplaceorder.shoppingcart

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.api.business.CartApi
import app.api.business.LoginRepository
import app.platform.PlatformConfig
import app.session.store.SessionStore
import com.evdalin.partner.AppScreen
import com.evdalin.partner.main.MainActivity
import com.pellalix.niplaceorder.R
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.repository.http.Http
import gateway.GatewayServer
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The cart page opened by its route against the gateway stand-in, for the account whose cart the
 * seed fills (a sold-out line among them) plus an item added through the app's add-to-cart call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ShoppingCartPageTest {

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
    fun logInAndAddAnItem() = runBlocking {
        val phone = "13900000015"
        LoginRepository.sendVerificationCode(phone)
        val code = gateway.smsLog().last().substringAfter(" ")
        val platform = LoginRepository.checkVerificationCode(phone, code).result!!.list!!.first()
        PlatformConfig.setCurrent(platform)
        SessionStore.saveAgentLogin(LoginRepository.switchLogin(phone, platform.source!!).result!!)
        SessionStore.saveJwtToken(UserCenterApi.getToken().result!!)
        Http.reset()
        assertTrue(CartApi.addCart("p301", "k3011", "1", "a3").isSuccess)
    }

    @After
    fun logOut() {
        SessionStore.clearLoginData()
        Http.reset()
    }

    private fun cart(): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        intent.putExtra("Schema_Url", "/shopping_cart/list")
        return AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
    }

    private fun waitFor(what: String, activity: Activity, shown: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!shown(AppScreen.texts(activity))) {
            assertTrue("timed out waiting for $what; shown: ${AppScreen.texts(activity)}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Taps the view [id] in the list row that shows [text]. */
    private fun tapInRow(activity: Activity, text: String, id: Int) {
        var row: View = AppScreen.views(activity).first { it is TextView && it.text.toString() == text }
        while (row.findViewById<View>(id) == null) row = row.parent as View
        row.findViewById<View>(id).performClick()
        AppScreen.idle()
    }

    @Test
    fun theCartShowsTheGatewaysGroupsItemsAndInvalidItems() {
        val screen = cart()
        waitFor("the cart", screen) {
            it.containsAll(listOf("购物车", "简语 棉麻宽松衬衫", "青禾 植萃保湿面霜 50g", "1件失效商品", "全部删除"))
        }
        println(AppScreen.texts(screen))
        tapInRow(screen, "简语 棉麻宽松衬衫", R.id.iv_select)
        waitFor("one selected", screen) { it.contains("合计: ¥89.00") }
        println(AppScreen.texts(screen))
    }
}
