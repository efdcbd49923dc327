/*
 * Drives MainActivity under Robolectric with a route in the Schema_Url extra, then polls the
 * routed page's texts and views until the expected ones appear. A single gateway started for the
 * whole class serves every request. Each test builds its screen through open and checks it with
 * AppScreen.waitFor. logIn is used only by the shop-keeper test; it walks the SMS login against
 * the gateway and stores the platform, agent login and JWT, and logOut clears the session after
 * every test. Tests that set the old-detail switch put back an empty config in finally, so later
 * tests open the default detail page.
 */
package com.pellalix.niItem

import android.app.Activity
import android.content.Intent
import app.api.business.LoginRepository
import app.platform.PlatformConfig
import app.session.store.SessionStore
import com.evdalin.partner.AppScreen
import com.evdalin.partner.AppScreen.waitFor
import com.evdalin.partner.main.MainActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.business.CouponApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import org.junit.ClassRule
import org.robolectric.shadows.ShadowToast
import com.pellalix.viewmodel.business.model.DynamicConfigItem
import com.pellalix.viewmodel.business.model.DynamicConfigModel
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.repository.http.Http
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The brand-sale activity pages opened by route from the main screen against the gateway stand-in:
 * the activity detail, the activity list by type, the promotion page (also by its marketing
 * routes) and the cross-brand gather list.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityPagesTest {

    /**
     * As a class rule, one gateway is started for the whole class rather than one per test.
     */
    companion object {
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()
    }

    @After
    fun logOut() = AppScreen.logOut()

    /**
     * Logs in the way the app does. It requests a code and reads it as the text after the first
     * space of the gateway's last SMS, then takes the first platform the check returns and stores
     * the agent login and token. Each !! fails the test at once if a step comes back without a
     * result.
     */
    private fun logIn(phone: String = "13800138000") = runBlocking {
        LoginRepository.sendVerificationCode(phone)
        val code = gateway.smsLog().last().substringAfter(" ")
        val platform = LoginRepository.checkVerificationCode(phone, code).result!!.list!!.first()
        PlatformConfig.setCurrent(platform)
        SessionStore.saveAgentLogin(LoginRepository.switchLogin(phone, platform.source!!).result!!)
        SessionStore.saveJwtToken(UserCenterApi.getToken().result!!)
        Http.reset()
    }

    /**
     * Sets up a fresh MainActivity with the route as its Schema_Url extra and returns whatever
     * AppScreen.follow gives for it, which the waits then read.
     */
    private fun open(route: String): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("Schema_Url", route)
        return AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
    }

    @Test
    fun activityDetailShowsHeaderCategoriesAndGoodsAndSortsThem() {
        val screen = open("/item/activity/detail?activityId=a6")
        val goods = listOf("简语 法式碎花连衣裙", "简语 针织吊带连衣裙", "简语 真丝衬衫裙")
        val shown = waitFor("header, categories and goods", screen) { it.containsAll(listOf("简语衣橱", "后结束", "连衣裙", "综合", "销量", "价格") + goods) }
        assertFalse("佣金 sort is for shop keepers only", shown.contains("佣金"))
        // scrolled to its footer, the grid asks for page 2, which is empty: loading more ends
        val grid = screen.findViewById<RecyclerView>(com.pellalix.niitem.R.id.product_recycler_view)
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        waitFor("the end of the goods", screen) { (grid.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        AppScreen.tap("价格")
        // The goods are priced 159, 119 and 299 in list order, so the lowest-first order is the
        // second, then the first, then the third. Filtering the shown texts down to the goods
        // compares only their order.
        waitFor("goods by price, lowest first", screen) { t -> goods.sortedBy { listOf(159, 119, 299)[goods.indexOf(it)] } == t.filter { it in goods } }
    }

    @Test
    fun shopKeeperSeesTheBarTheCartCountAndClaimsTheCouponsOnceADay() {
        // A different phone number logs in as a shop keeper, which brings in the 佣金 sort and the
        // forwarding bar that the first test asserts absent.
        logIn("13900000015")
        val screen = open("/item/activity/detail?activityId=a1")
        // the seeded cart holds 7 pieces; a1 has a coupon, offered in the popup
        waitFor("the shop keeper's bar, cart count and coupon popup", screen) {
            it.containsAll(listOf("简语衣橱", "佣金", "复制链接", "选择转发", "整场转发", "7", "本场活动\n有1张优惠券可领取"))
        }
        AppScreen.tap("一键领取")
        waitFor("the claim", screen) { ShadowToast.getTextOfLatestToast() == "领取成功" }
        // Checks on the server, not just through the toast, that exactly one coupon of a1 is now
        // claimed.
        assertEquals("1", runBlocking { CouponApi.getActivityCoupon("a1").result!!.couponList!!.single().couponNum })
        // the popup comes once a day
        val again = open("/item/activity/detail?activityId=a1")
        // Ten idle passes give the popup the chance to show if it would. The wait then checks that
        // the page has loaded and that its texts hold no claim button.
        repeat(10) { AppScreen.idle() }
        assertFalse(waitFor("the page again", again) { it.contains("整场转发") }.contains("一键领取"))
    }

    @Test
    fun anEndedActivityOpensTheEndedPageFromEitherDetailPage() {
        val shown = listOf("活动结束", "活动已结束，去逛逛其它会场吧~", "回首页", "简语衣橱", "马上抢")
        waitFor("the ended page", open("/item/activity/detail?activityId=a7")) { it.containsAll(shown) }
        // With switchOldActivityDetails at "1" the same route leads to the old detail page, and
        // that page too must route the ended activity a7 to the ended page.
        SessionStore.saveCommonInfo(DynamicConfigModel(DynamicConfigItem(switchOldActivityDetails = "1")))
        try {
            waitFor("the ended page from the old detail", open("/item/activity/detail?activityId=a7")) { it.containsAll(shown) }
        } finally {
            SessionStore.saveCommonInfo(DynamicConfigModel())
        }
    }

    @Test
    fun theConfigSwitchOpensTheOldDetailPage() {
        SessionStore.saveCommonInfo(DynamicConfigModel(DynamicConfigItem(switchOldActivityDetails = "1")))
        try {
            val screen = open("/item/activity/detail?activityId=a6")
            waitFor("the old page's header and service notes", screen) { it.containsAll(listOf("简语衣橱", "简约通勤女装", "3款", "正品保障")) }
            // Takes the last view with that id in the order AppScreen.views returns them.
            val list = AppScreen.views(screen).last { it.id == com.evdalin.common.R.id.smart_refresh_rv_list } as RecyclerView
            // Each failed check scrolls the list by half its height, so the wait walks down until
            // the dress shows; also leaves the check's result unchanged.
            waitFor("the old page's goods", screen) { t -> t.any { it.contains("简语 法式碎花连衣裙") }.also { if (!it) list.scrollBy(0, list.height / 2) } }
        } finally {
            SessionStore.saveCommonInfo(DynamicConfigModel())
        }
    }

    @Test
    fun activityListTitlesItselfByType() {
        waitFor("hot activities", open("/item/activity/list?type=2")) { it.containsAll(listOf("热销活动", "简语衣橱", "北岸男装")) }
        // a type the page does not know gets the generic title
        waitFor("the generic title", open("/item/activity/list?type=42")) { it.contains("专区") }
    }

    @Test
    fun promotionPreviewLinkShowsBothTabs() {
        // a web link of the old marketing pages maps to the promotion page, type 7 (preview)
        val screen = open("https://m.shop.example/marketing/promotion/preview")
        waitFor("the two tabs and the upcoming brand", screen) { it.containsAll(listOf("热卖中", "即将上线", "栖木家居", "预告")) }
    }

    @Test
    fun gatherListsTheChosenActivities() {
        waitFor("both brands", open("/item/detail/cross_gather_list?activityIds=a1,a2")) { it.containsAll(listOf("品牌合集", "简语衣橱", "北岸男装")) }
        // without ids the page asks nothing and shows no brand
        val empty = open("/item/detail/cross_gather_list")
        // Idle passes let any request finish before the texts are read; neither the title nor the
        // brand may appear.
        repeat(10) { AppScreen.idle() }
        assertEquals(emptyList<String>(), AppScreen.texts(empty).filter { it == "简语衣橱" || it == "品牌合集" })
    }
}
