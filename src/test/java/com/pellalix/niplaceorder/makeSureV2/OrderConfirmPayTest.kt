/*
 * Before each test it installs WeChatStandIn, clears the stored login and Http state, and logs in.
 * After each test it logs out and restarts the gateway so the cart is back to its seeded contents.
 * Most tests add an address through UserCenterApi, use confirmPage to check out the whole cart,
 * submit the order and wait for the pay dialog. payOrder goes on to confirm payment, checks that
 * WeChat received a PayReq and follows to the result page. Cart counts read through CartApi show
 * whether placing the order took lines out of the cart.
 */
package com.pellalix.niplaceorder.makeSureV2

import android.app.Activity
import android.content.Intent
import app.api.business.CartApi
import app.session.store.SessionStore
import com.evdalin.partner.AppScreen
import com.evdalin.partner.AppScreen.waitFor
import com.evdalin.partner.main.MainActivity
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.repository.http.Http
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import wechat.WeChatStandIn
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * The cart's checkout to the order confirm page (/order/confirm), placing the order, paying it
 * through the WeChat stand-in and the payment result page (/payment/result), against the gateway
 * stand-in, for the account whose cart the seed fills.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OrderConfirmPayTest {

    companion object {
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()
    }

    private lateinit var wechat: WeChatStandIn

    @Before
    fun logIn() = runBlocking {
        wechat = WeChatStandIn.install(RuntimeEnvironment.getApplication())
        // Clears the session and resets Http before logging in, so no state from the previous
        // test's login remains.
        SessionStore.clearLoginData()
        Http.reset()
        AppScreen.logIn("13900000015")
    }

    @After
    fun stop() {
        AppScreen.logOut()
        // each test starts from the seeded cart
        gateway.restart()
    }

    private fun addAddress() = runBlocking {
        // Asserts success here, so a refused address fails at this point and not later on the
        // confirm page.
        assertTrue(UserCenterApi.addAddress("王小明", "13912345678", "330000", "330100", "330106", "文三路1号", "1").isSuccess)
    }

    /** The cart with everything selected, checked out to the order confirm page. */
    private fun confirmPage(cartTotal: String = "580.90"): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        intent.putExtra("Schema_Url", "/shopping_cart/list")
        val screen = AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
        waitFor("the cart", screen) { it.contains("简语衣橱") }
        AppScreen.tap("全选")
        waitFor("all selected", screen) { it.contains("合计: ¥$cartTotal") }
        AppScreen.tap("结算")
        waitFor("the order confirm page", screen) { it.containsAll(listOf("确认订单", "简语衣橱", "北岸男装", "提交订单")) }
        return screen
    }

    /**
     * Asks for the whole cart with an empty argument; totalCount is compared as text with "7" or
     * turned into a number, and the !! fails if the call returns no result.
     */
    private fun cartCount() = runBlocking { CartApi.getShoppingCart("").result!!.totalCount }

    @Test
    fun anOrderFromTheCartIsPlacedAndThePayDialogOpens() {
        addAddress()
        val screen = confirmPage()
        waitFor("the address and total", screen) { texts ->
            texts.any { it.startsWith("王小明") } && texts.any { it.contains("文三路1号") } && texts.contains("580.90")
        }
        AppScreen.tap("提交订单")
        waitFor("the pay dialog", screen) { it.containsAll(listOf("选择支付方式", "微信支付")) }
        // The seeded cart holds 7, so a lower count shows that the ordered lines left the cart.
        assertTrue(cartCount()!!.toInt() < 7)
    }

    /** Places the order from the confirm page and pays it with WeChat; the stand-in answers at the pay entry activity. */
    private fun payOrder(): Activity {
        addAddress()
        val screen = confirmPage()
        waitFor("the address", screen) { texts -> texts.any { it.startsWith("王小明") } }
        AppScreen.tap("提交订单")
        waitFor("the pay dialog", screen) { it.contains("确认支付") }
        AppScreen.tap("确认支付")
        waitFor("the pay request", screen) { wechat.received().isNotEmpty() }
        // The prepay id comes from the order that the gateway created.
        assertTrue((wechat.received().last() as PayReq).prepayId.startsWith("wxT"))
        // Moves on to the activity that WeChat's answer opened.
        AppScreen.follow(screen)
        // Accepts either outcome; each caller checks which one it expects.
        waitFor("the payment result", screen) { it.contains("支付失败") || it.contains("支付成功") }
        return screen
    }

    @Test
    fun weChatAnswersUnpaidAndTheResultPageOffersPayingAgain() {
        // Unless setPaid(true) is called, WeChat answers unpaid and the failure page appears;
        // paying again sends a second PayReq, so received() holds two.
        val result = payOrder()
        assertTrue(AppScreen.texts(result).containsAll(listOf("支付失败", "重新支付")))
        AppScreen.tap("重新支付")
        waitFor("the pay dialog again", result) { it.contains("确认支付") }
        AppScreen.tap("确认支付")
        waitFor("a second pay request", result) { wechat.received().size == 2 }
    }

    @Test
    fun weChatSetToPaidShowsSuccess() {
        wechat.setPaid(true)
        assertTrue(AppScreen.texts(payOrder()).containsAll(listOf("支付成功", "返回首页")))
    }

    @Test
    fun theChosenCouponLowersTheSummaryAndTheAmountToPay() {
        addAddress()
        runBlocking { assertTrue(UserCenterApi.acceptCoupon("c1").isSuccess) }
        // the cart counts the best coupon; the order only the one the buyer chooses
        val screen = confirmPage("560.90")
        waitFor("the total", screen) { it.contains("580.90") && it.contains("1张可用") }
        AppScreen.tap("1张可用")
        waitFor("the coupon dialog", screen) { it.contains("满199可用") }
        AppScreen.tap("满199可用")
        AppScreen.tap("完成")
        waitFor("the coupon applied", screen) { it.contains("560.90") && it.contains("已优惠20.00元") }
        AppScreen.tap("提交订单")
        waitFor("the pay dialog", screen) { texts -> texts.any { it.endsWith("¥560.90") } }
    }

    @Test
    fun aCrossBorderOrderNeedsTheAgreementAndGoesWithTheRealNamePicked() {
        addAddress()
        runBlocking {
            // Two real-name entries are added; the block first shows the entry added with flag 1.
            assertTrue(UserCenterApi.addUserInfo("李四", "11010119900307123X", 1).isSuccess)
            assertTrue(UserCenterApi.addUserInfo("王小明", "110101199003071234", 0).isSuccess)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("Schema_Url", "/item/detail?activityId=a9&itemId=p901")
        val screen = AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
        waitFor("the bottom bar", screen) { it.contains("购买") }
        // The first 购买 opens the spec picker, 30ml is chosen, and the second 购买 goes on to the
        // confirm page.
        AppScreen.tap("购买")
        AppScreen.tap("30ml")
        AppScreen.tap("购买")
        waitFor("the real-name block", screen) { it.containsAll(listOf("海淘实名认证： 李四", "订单包含跨境商品，请确认并勾选以下内容：")) }
        AppScreen.tap("提交订单")
        // Submitting is refused with a toast until the agreement is ticked through #iv_select.
        assertEquals("购买海淘产品需要同意《跨境商品购买须知》", ShadowToast.getTextOfLatestToast())
        AppScreen.tap("海淘实名认证： 李四")
        waitFor("the real-name list", screen) { it.contains("姓名：王小明") }
        AppScreen.tap("姓名：王小明")
        waitFor("the picked real name", screen) { it.contains("海淘实名认证： 王小明") }
        AppScreen.tap("#iv_select")
        AppScreen.tap("提交订单")
        waitFor("the pay dialog", screen) { it.containsAll(listOf("选择支付方式", "实付金额：¥129.00")) }
    }

    @Test
    fun theResultPageByRouteWithoutAnOrderShowsFailureAndOpensNoPayment() {
        // The route opens the result page without any order, so the failure page appears and
        // paying again opens no pay dialog.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("Schema_Url", "/payment/result")
        val screen = AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
        waitFor("the result page", screen) { it.containsAll(listOf("支付失败", "重新支付")) }
        AppScreen.tap("重新支付")
        assertFalse(AppScreen.texts(screen).contains("确认支付"))
    }

    @Test
    fun withoutAnAddressTheOrderIsRefusedAndTheCartKept() {
        val screen = confirmPage()
        waitFor("no address", screen) { it.contains("暂无收货地址") }
        AppScreen.tap("提交订单")
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast())
        // The refused order leaves the seeded 7 in the cart.
        assertEquals("7", cartCount())
    }
}
