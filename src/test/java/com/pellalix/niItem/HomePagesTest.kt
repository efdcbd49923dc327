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
import com.pellalix.niItem.brand.BrandWallFragment
import com.pellalix.niItem.brand_day.BrandDayFragment
import com.pellalix.niItem.brand_domain.BrandDomainFragment
import com.pellalix.niItem.home_index.HomeIndexFragment
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.api.marketing.MarketingApi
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
 * The home tab's pages against the gateway stand-in, signed in as a shop keeper: the home page with
 * its category tabs and feed, the category page and the brand venue opened by route, the brand
 * wall, brand day and old venue pages (their routes are in the item table, opened here directly).
 */
@RunWith(RobolectricTestRunner::class)
class HomePagesTest {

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

    private fun main(route: String? = null): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        route?.let { intent.putExtra("Schema_Url", it) }
        return AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
    }

    private fun open(fragment: SupportFragment, args: Bundle? = null): Activity {
        val screen = main()
        args?.let { fragment.arguments = it }
        (screen as SupportActivity).start(fragment)
        return AppScreen.follow(screen)
    }

    private fun waitFor(what: String, activity: Activity, shown: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!shown(AppScreen.texts(activity))) {
            assertTrue("timed out waiting for $what; shown: ${AppScreen.texts(activity)}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun brandsOf(categoryId: String): List<String> = runBlocking {
        MarketingApi.getActivityBrandList(categoryId, 1, timeSort = 0, saleSort = 0).result!!.list!!.mapNotNull { it.brandName }
    }

    @Test
    fun homePageShowsTheCategoryTabsAndTheFeed() {
        val screen = open(HomeIndexFragment.create3())
        val brands = brandsOf("")
        waitFor("tabs and feed", screen) {
            it.containsAll(listOf("推荐", "女装", "男装")) && it.any { t -> brands.any { b -> t.contains(b) } }
        }
    }

    @Test
    fun categoryRouteShowsTheCategorysBrandActivities() {
        val brands = brandsOf("1")
        val screen = main("/marketing/promotion/category?categoryId=1&title=女装&showNaviBar=1")
        waitFor("the category's brands", screen) { it.contains("女装") && it.contains("综合") && brands.all { b -> it.any { t -> t.contains(b) } } }
    }

    @Test
    fun brandVenueRouteShowsTheVenueAndItsShareBar() {
        val screen = main("/promotion/generic?venueId=1&venueType=4&showNaviBar=1")
        waitFor("the venue head and the share bar", screen) { it.containsAll(listOf("转发链接", "转发海报", "简语衣橱")) }
    }

    @Test
    fun brandWallShowsCategoriesAndTheirBrands() {
        val screen = open(BrandWallFragment())
        waitFor("categories and brands", screen) { it.containsAll(listOf("热门品牌", "预告品牌", "女装", "男装")) && it.any { t -> t.contains("简语衣橱") } }
        AppScreen.tap("男装")
        waitFor("the men's brands only", screen) { it.any { t -> t.contains("北岸男装") } && it.none { t -> t.contains("简语衣橱") } }
    }

    @Test
    fun brandDayListsTheCategorysActivities() {
        val screen = open(BrandDayFragment.create(1, true))
        waitFor("the category's activity", screen) { it.any { t -> t.contains("简语衣橱") } }
    }

    @Test
    fun oldVenueListsTheAggregatedActivitiesAndItsShareBar() {
        val screen = open(BrandDomainFragment(), Bundle().apply { putString("activityAggregateId", "b1"); putString("isPreSale", "0") })
        waitFor("the brand's activities", screen) { it.contains("转发会场") && it.any { t -> t.contains("简语衣橱") } }
    }
}
