/*
 * Opens the coupon pages by starting their fragments on a fresh MainActivity, or through the
 * "/usercenter/coupon" route, with an account signed in before each test and signed out after it.
 * Coupons are claimed either on screen or through UserCenterApi, and the lists are checked by tab
 * and filter. mine() reads the claimed coupons back from the API, so a claim made on screen is
 * confirmed at the gateway, not only in the UI.
 */
package com.pellalix.usercenter.coupon

import android.app.Activity
import com.evdalin.partner.AppScreen
import com.evdalin.partner.AppScreen.waitFor
import com.evdalin.partner.main.MainActivity
import com.pellalix.viewmodel.business.api.UserCenterApi
import kotlinx.coroutines.runBlocking
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The older coupon pages against the gateway stand-in, signed in (no route opens them, so they are
 * opened directly): the coupon centre lists every coupon and claims one, my coupons lists the
 * claimed ones by status.
 */
@RunWith(RobolectricTestRunner::class)
class CouponPagesTest {

    companion object {
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()
    }

    @Before
    fun logIn() = AppScreen.logIn("13800138000")

    @After
    fun logOut() = AppScreen.logOut()

    private fun open(fragment: SupportFragment): Activity {
        val screen = AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        (screen as SupportActivity).start(fragment)
        return AppScreen.follow(screen)
    }

    /**
     * topTitle of every claimed coupon the API lists for argument 0; duplicates are kept, so
     * counting a title shows whether it was claimed twice.
     */
    private fun mine() = runBlocking { UserCenterApi.getMyCouponList(0).result!!.couponList!!.map { it.topTitle } }

    /** The last shown coupon (only one to give) is claimed; then all are given, its button is off and a tap claims nothing. */
    @Test
    fun theCouponCentreClaimsACoupon() {
        val screen = open(CouponCenterFragment())
        waitFor("the coupons", screen) { it.containsAll(listOf("简语衣橱满199减20", "北岸男装满299减30", "青禾美妆满99减10")) }
        AppScreen.tap("立即领取")
        waitFor("the claimed coupon", screen) { it.contains("已领完") }
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        // Tapping the exhausted button must not claim the coupon again.
        AppScreen.tap("已领完")
        AppScreen.follow(screen)
        // The test counts rather than checks for presence, because a second claim would make the
        // count 2.
        assertEquals(1, mine().count { it == "青禾美妆满99减10" })
    }

    @Test
    fun myCouponsListsTheClaimedOnesByStatus() {
        // c1 is claimed before the page opens, so it has to appear under the first status tab.
        runBlocking { assertTrue(UserCenterApi.acceptCoupon("c1").isSuccess) }
        val screen = open(MyCouponFragment())
        waitFor("the unused coupon", screen) { it.containsAll(listOf("未使用", "已过期", "简语衣橱满199减20")) }
        AppScreen.tap("已过期")
        // Under "已过期" the empty-state text replaces the claimed coupon.
        waitFor("no expired coupons", screen) { it.contains("暂无优惠券") && !it.contains("简语衣橱满199减20") }
    }

    @Test
    fun routedMyCouponsListsTheClaimedBrandCouponsByTabAndFilter() {
        // Both ids are claimed in one call, joined by a comma.
        runBlocking { assertTrue(UserCenterApi.acceptCoupon("c1,c2").isSuccess) }
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("Schema_Url", "/usercenter/coupon")
        val screen = AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
        waitFor("both claimed coupons", screen) { it.containsAll(listOf("未使用", "简语衣橱满199减20", "北岸男装满299减30")) }
        AppScreen.tap("商品券")
        // The "商品券" filter hides 简语衣橱满199减20, so that coupon must not belong to that filter.
        waitFor("no product coupons", screen) { !it.contains("简语衣橱满199减20") }
        AppScreen.tap("已使用")
        waitFor("no used coupons", screen) { "已使用" in it && !it.contains("北岸男装满299减30") }
    }
}
