package com.pellalix.usercenter

import android.app.Activity
import android.content.Intent
import app.cart.state.CacheOptions
import com.evdalin.partner.AppScreen
import com.evdalin.partner.AppScreen.waitFor
import com.evdalin.partner.main.MainActivity
import com.evdalin.partner.main.MainFragment
import com.pellalix.usercenter.my.MyFragment
import com.pellalix.viewmodel.business.api.UserCenterApi
import kotlinx.coroutines.runBlocking
import me.yokeyword.fragmentation.SupportActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * User-centre pages reached the way a user reaches them, signed in by SMS code against the gateway
 * stand-in: a link to the real-name list opens it with the gateway's records, and the "我的" tab
 * of the main screen shows the account and its menu.
 */
@RunWith(RobolectricTestRunner::class)
class UserCenterPagesTest {

    companion object {
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()
    }

    @Before
    fun logIn() = AppScreen.logIn("13800138000")

    @After
    fun logOut() = AppScreen.logOut()

    private fun main(route: String? = null): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        route?.let { intent.putExtra("Schema_Url", it) }
        return AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
    }

    @Test
    fun aLinkToTheRealNameListShowsTheGatewaysRecords() {
        runBlocking {
            assertTrue(UserCenterApi.addUserInfo("张三", "110101199003070011", 1).isSuccess)
            assertTrue(UserCenterApi.addUserInfo("李四", "110101199105080022", 0).isSuccess)
        }
        val numbers = runBlocking { UserCenterApi.getRealNameList().result!!.list.map { "身份证：${it.userIdNo}" } }
        val screen = main("/usercenter/certification/list")
        waitFor("the gateway's records", screen) {
            it.contains("实名认证") && it.containsAll(listOf("姓名：张三", "姓名：李四") + numbers)
        }
    }

    @Test
    fun theMyTabShowsTheAccountAndItsMenu() {
        val nickname = runBlocking { UserCenterApi.getUserDetail(CacheOptions()).result!!.item!!.nickname!! }
        val screen = main()
        AppScreen.tap("我的")
        waitFor("the account and menu", screen) { it.contains(nickname) && it.containsAll(listOf("优惠券", "实名认证", "收货地址", "设置")) }
        val tabs = (screen as SupportActivity).findFragment(MainFragment::class.java).childFragmentManager.fragments
        assertTrue(tabs.any { it is MyFragment && it.isVisible })
    }
}
