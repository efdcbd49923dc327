/*
 * Runs sign-in and the pages that need a session through MainActivity, against one gateway that
 * the class rule starts for all the tests. A test either signs in through the pages with logIn or
 * skips them with logInDirectly, and the session then lives in SessionStore; @After logs out, so
 * each test starts signed out. main() opens MainActivity, optionally carrying a route, and
 * AppScreen types into and taps views by their visible text, so the labels in these tests must
 * match the pages exactly.
 */
package com.pellalix.usercenter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.api.business.LoginRepository
import app.platform.PlatformConfig
import app.session.store.SessionStore
import app.util.colors.AppInfo
import com.pellalix.usercenter.R
import com.evdalin.partner.AppScreen.waitFor
import com.pellalix.viewmodel.business.api.UserCenterApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.evdalin.partner.AppScreen
import com.evdalin.partner.main.MainActivity
import com.pellalix.viewmodel.business.repository.http.Http
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * Login and the pages behind it, run the way a user runs them against the gateway stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginPagesTest {

    companion object {
        /**
         * A ClassRule wraps the whole class, so all the tests share one gateway and its SMS log.
         */
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()
    }

    @After
    fun logOut() = AppScreen.logOut()

    /**
     * The route goes into the "Schema_Url" extra only when one is given; null opens the main
     * screen with no route.
     */
    private fun main(route: String? = null): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        route?.let { intent.putExtra("Schema_Url", it) }
        return AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
    }

    /**
     * Takes the latest SMS the gateway logged and keeps what follows its first space as the code;
     * it must run after a code was sent, or it reads an older message, and last() throws on an
     * empty log.
     */
    private fun code() = gateway.smsLog().last().substringAfter(" ")

    /** Logs in the way the code page does, without the pages. */
    private fun logInDirectly(phone: String) = runBlocking {
        LoginRepository.sendVerificationCode(phone)
        // The first platform the code check returns becomes current, and its source goes to
        // switchLogin; the agent login is saved before the JWT is fetched, and Http.reset() then
        // drops cached gateway answers fetched before the session existed.
        val platform = LoginRepository.checkVerificationCode(phone, code()).result!!.list!!.first()
        PlatformConfig.setCurrent(platform)
        SessionStore.saveAgentLogin(LoginRepository.switchLogin(phone, platform.source!!).result!!)
        SessionStore.saveJwtToken(UserCenterApi.getToken().result!!)
        Http.reset()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Logs in from the login page the app showed: number, agreement, code, platform; a short number and a wrong code are refused. */
    private fun logIn(screen: Activity, phone: String) {
        // drop(1) leaves ten digits, so "13912345678" becomes "3912345678" and the length check
        // refuses it first.
        AppScreen.type("请输入手机号", phone.drop(1))
        AppScreen.tap("获取验证码")
        assertEquals("请输入11位手机号", toast())
        AppScreen.type("请输入手机号", phone)
        AppScreen.tap("获取验证码")
        assertEquals("请阅读并勾选协议", toast())
        AppScreen.tap("我已阅读并同意《服务协议》与《隐私协议》")
        AppScreen.tap("获取验证码")
        // The code page masks the number, keeping the first three and last four digits:
        // "13912345678" is shown as "139****5678".
        waitFor("the code page", screen) { it.contains("短信验证码已发送至${phone.take(3)}****${phone.takeLast(4)}") }
        AppScreen.type("请输入验证码", "000000")
        AppScreen.tap("登录")
        waitFor("the wrong code refused", screen) { toast() == "验证码错误" }
        AppScreen.type("请输入验证码", code())
        AppScreen.tap("登录")
        waitFor("the platform chooser", screen) { it.contains("伙伴海淘") }
        AppScreen.tap("伙伴优选")
        // Every row whose iv_selected view is in the tree counts as checked; reading each row's
        // sibling tv_name shows that only the tapped platform is checked.
        val checked = AppScreen.views(screen).filter { it.id == R.id.iv_selected }
        assertEquals(listOf("伙伴优选"), checked.map { (it.parent as View).findViewById<TextView>(R.id.tv_name).text.toString() })
        AppScreen.tap("登录")
        waitFor("the login", screen) { SessionStore.isLoggedIn() }
    }

    @Test
    fun aLoginOnlyRouteLogsInBySmsCode() {
        // The route is expected to ask for a login, so the login page is awaited first, and the
        // main screen only after signing in.
        val screen = main("/usercenter/update_mobile")
        waitFor("the login page", screen) { it.contains("登录") && it.contains("获取验证码") }
        logIn(screen, "13912345678")
        waitFor("the main screen", screen) { it.contains("我的") }
        AppScreen.tap("我的")
        // The signed-in My tab names the user "用户" plus the last four digits of the number, here
        // 5678.
        waitFor("the My tab signed in", screen) { it.contains("用户5678") }
    }

    @Test
    fun settingsShowPrivacyAndVersionAndLogOut() {
        logInDirectly("13900001111")
        val screen = main()
        AppScreen.tap("我的")
        waitFor("the My tab's menu", screen) { it.contains("设置") }
        AppScreen.tap("设置")
        waitFor("the settings", screen) { it.containsAll(listOf("隐私设置", "账户注销", "服务协议", "隐私政策", "版本号", "退出登录")) }
        // Bugly's upgrade check, never initialised and without its server: no answer, the page stays
        AppScreen.tap("版本号")
        // Passes only once the version name is on screen and no toast has appeared, so the page
        // answered the tap without a message.
        waitFor("the version after the check", screen) { it.contains(AppInfo.getVersionName()) && toast() == null }
        AppScreen.tap("隐私设置")
        waitFor("the privacy settings", screen) { it.contains("允许Partner访问相机") && it.contains("去设置") }
        screen.onBackPressed()
        waitFor("the settings", screen) { it.contains("退出登录") }
        AppScreen.tap("退出登录")
        AppScreen.tap("确认")
        waitFor("the logout", screen) { !SessionStore.isLoggedIn() }
    }

    @Test
    fun accountCancellationNeedsAReasonThenLogsOut() {
        logInDirectly("13900002222")
        val screen = main("/setting/account_cancellation")
        waitFor("the reasons", screen) { it.containsAll(listOf("没有我想要的货", "我不做销售了", "确认注销")) }
        AppScreen.tap("确认注销")
        // With no reason selected, confirming is refused with this toast before any reason is
        // picked.
        assertEquals("请选择账户注销原因", toast())
        AppScreen.tap("我不做销售了")
        AppScreen.tap("确认注销")
        AppScreen.tap("确认")
        waitFor("the logout", screen) { !SessionStore.isLoggedIn() }
    }

    @Test
    fun bindPhoneFromTheMyTabShowsTheNewNumber() {
        logInDirectly("13900003333")
        val screen = main()
        AppScreen.tap("我的")
        // The My tab shows the login number masked, "139****3333".
        waitFor("the My tab's menu", screen) { it.contains("139****3333") }
        AppScreen.tap("绑定手机号")
        waitFor("the bind page", screen) { it.contains("绑定") }
        AppScreen.type("请输入手机号", "13900004444")
        AppScreen.tap("获取验证码")
        // A text starting with "重新发送" is taken as proof that the code went out.
        waitFor("the code sent", screen) { it.any { t -> t.startsWith("重新发送") } }
        AppScreen.type("请输入短信验证码", "000000")
        AppScreen.tap("绑定")
        waitFor("the wrong code refused", screen) { toast() == "验证码错误" }
        AppScreen.type("请输入短信验证码", code())
        AppScreen.tap("绑定")
        waitFor("the My tab with the new number", screen) { it.contains("139****4444") }
    }

    @Test
    fun addressesAreAddedAndEditedFromTheList() {
        logInDirectly("13900005555")
        val screen = main("/usercenter/address/list")
        waitFor("the address list", screen) { it.contains("添加收货地址") }
        AppScreen.tap("添加收货地址")
        waitFor("the form", screen) { it.contains("新增收货地址") }
        AppScreen.type("收货人姓名", "张三")
        AppScreen.type("收货人手机号", "13911112222")
        AppScreen.tap("保存")
        assertEquals("请选择所在地区", toast())
        // The region row is opened through its tv_location id rather than by a label.
        AppScreen.views(screen).first { it.id == R.id.tv_location }.performClick()
        waitFor("the region picker", screen) { it.contains("确定") }
        // The region picker is confirmed with its first entries, which the saved row below expects
        // as 北京市北京市东城区.
        AppScreen.tap("确定")
        AppScreen.type("详细地址", "长安街1号")
        AppScreen.tap("保存")
        waitFor("the first address", screen) { it.contains("张三") && it.contains("北京市北京市东城区长安街1号") }
        AppScreen.tap("添加收货地址")
        AppScreen.tap("粘贴文本识别")
        AppScreen.type("粘贴整段地址，自动识别姓名、电话和地址", "李四 13922223333 浙江省杭州市西湖区文三路2号")
        AppScreen.tap("识别")
        waitFor("the parsed address", screen) { it.contains("浙江省杭州市西湖区") }
        AppScreen.tap("保存")
        waitFor("both addresses", screen) { it.contains("张三") && it.contains("浙江省杭州市西湖区文三路2号") }
        // The edit button tapped is expected to open 李四's address, as the check on the edited row
        // shows.
        AppScreen.tap("编辑")
        waitFor("the edit form", screen) { it.contains("编辑收货地址") }
        // The field is found by its current text, so the parsed name 李四 is replaced with 王五.
        AppScreen.type("李四", "王五")
        AppScreen.tap("保存")
        waitFor("the edited row", screen) { it.contains("王五") && !it.contains("李四") && it.contains("张三") }
    }

    @Test
    fun dispatchAreaIsASavedAddressOrAProvinceAndCity() {
        logInDirectly("13900006666")
        runBlocking { UserCenterApi.addAddress("张三", "13911112222", "110000", "110100", "110101", "长安街1号", "1") }
        val screen = main("/item/detail?activityId=a3&itemId=p302")
        waitFor("the dispatched product", screen) { it.contains("¥39.00") }
        // tv_dispatch may sit below the visible part of the page: the page is scrolled, up to four
        // times, until one is in the tree, and the last such view is used.
        val area = {
            repeat(4) { if (AppScreen.views(screen).none { it.id == com.pellalix.niitem.R.id.tv_dispatch }) AppScreen.scroll() }
            AppScreen.views(screen).last { it.id == com.pellalix.niitem.R.id.tv_dispatch }
        }
        area().performClick()
        waitFor("the saved address", screen) { it.contains("配送至") && it.contains("张三") }
        AppScreen.tap("张三")
        // The choice is checked both in SessionStore.dispatchAddress and on screen, where province
        // and city are joined by a space.
        waitFor("the choice kept and shown", screen) { SessionStore.dispatchAddress?.city == "北京市" && it.contains("北京市 北京市") }
        area().performClick()
        waitFor("the current area", screen) { it.contains("当前配送至：北京市 北京市 ") }
        AppScreen.tap("选择其他地区")
        waitFor("the provinces", screen) { it.contains("浙江省") }
        AppScreen.tap("浙江省")
        waitFor("the cities", screen) { it.contains("杭州市") }
        AppScreen.tap("杭州市")
        waitFor("the choice kept and shown", screen) { it.contains("浙江省 杭州市") && SessionStore.dispatchAddress?.let { a -> a.province == "浙江省" && a.city == "杭州市" } == true }
        // After a new area is picked, the sheet's title "选择配送区域" must be gone, meaning the sheet
        // has closed.
        assertFalse(AppScreen.texts(screen).contains("选择配送区域"))
    }
}
