/*
 * Exercises the real-name list and the My tab through MainActivity with an account signed in
 * before each test and signed out after it. Records are seeded by calling UserCenterApi directly,
 * then read back through the pages, and what the pages change is checked again through the same
 * API, against one gateway that the class rule shares among the tests.
 */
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
import org.robolectric.shadows.ShadowToast

/**
 * User-centre pages reached the way a user reaches them, signed in by SMS code against the gateway
 * stand-in: a link to the real-name list opens it with the gateway's records, a real name is added
there (a wrong number refused) and made the default, and the "我的" tab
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
    fun realNamesAreAddedFromTheListAndOneIsMadeDefault() {
        // One record is seeded before the page opens, so the gateway's 张三 must be listed on the
        // first load.
        runBlocking { assertTrue(UserCenterApi.addUserInfo("张三", "110101199003070011", 1).isSuccess) }
        val screen = main("/usercenter/certification/list")
        waitFor("the gateway's record", screen) { it.contains("实名认证") && it.contains("姓名：张三") }
        AppScreen.tap("添加实名认证")
        AppScreen.type("请输入真实姓名", "李四")
        AppScreen.type("请输入身份证号", "12345")
        AppScreen.tap("保存")
        waitFor("the wrong number refused", screen) { ShadowToast.getTextOfLatestToast() == "身份证号格式错误" }
        // The ID field is found by the text already typed into it, "12345", and that text is
        // replaced with a valid number.
        AppScreen.type("12345", "110101199105080022")
        AppScreen.tap("保存")
        // The form's "保存" must be gone, showing that the page went back to the list.
        waitFor("both records", screen) { it.containsAll(listOf("姓名：张三", "姓名：李四")) && "保存" !in it }
        // the last row's toggle: 李四's
        AppScreen.tap("设为默认")
        // Reads the default from the gateway, not the screen; single fails if no record, or more
        // than one, is marked default.
        val default = { runBlocking { UserCenterApi.getRealNameList().result!!.list.single { it.isDefault == 1 }.realname } }
        waitFor("李四 the default", screen) { default() == "李四" }
    }

    @Test
    fun theMyTabShowsTheAccountAndItsMenu() {
        // The nickname is fetched from the API first, so the tab is checked against the gateway's
        // own value.
        val nickname = runBlocking { UserCenterApi.getUserDetail(CacheOptions()).result!!.item!!.nickname!! }
        val screen = main()
        AppScreen.tap("我的")
        waitFor("the account and menu", screen) { it.contains(nickname) && it.containsAll(listOf("优惠券", "实名认证", "收货地址", "设置")) }
        // A visible MyFragment among MainFragment's child fragments shows that the tab really
        // switched, not only that the texts are somewhere on screen.
        val tabs = (screen as SupportActivity).findFragment(MainFragment::class.java).childFragmentManager.fragments
        assertTrue(tabs.any { it is MyFragment && it.isVisible })
    }
}
