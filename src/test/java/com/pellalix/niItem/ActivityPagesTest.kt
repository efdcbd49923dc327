package com.pellalix.niItem

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.api.business.LoginRepository
import app.platform.PlatformConfig
import app.session.store.SessionStore
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.evdalin.partner.AppScreen
import com.evdalin.partner.main.MainActivity
import com.pellalix.niItem.activity_detail.NewActivityDetailsFragment
import com.pellalix.niItem.activity_list.ActivityListFragment
import com.pellalix.niItem.brand_detail.ActivityDetailsFragment
import com.pellalix.viewmodel.business.model.DynamicConfigItem
import com.pellalix.viewmodel.business.model.DynamicConfigModel
import com.pellalix.niItem.activity_promotion.ActivityPromotionFragment
import com.pellalix.niItem.gather.GatherBrandFragment
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.repository.http.Http
import gateway.GatewayServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The brand-sale activity pages opened by route from the main screen against the gateway stand-in:
 * the activity detail, the activity list by type, the promotion page (also by its marketing
 * routes) and the cross-brand gather list.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityPagesTest {

    /** This area's pages of the item route table, until the whole table is in the build. */
    class ItemPages : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            fun put(path: String, page: Class<*>, params: Map<String, Int>) {
                atlas[path] = RouteMeta.build(RouteType.FRAGMENT, page, path, "item", HashMap(params), -1, Int.MIN_VALUE)
            }
            put("/item/activity/detail", NewActivityDetailsFragment::class.java, mapOf("activityId" to 8, "itemId" to 8))
            put("/item/activity/oldDetail", ActivityDetailsFragment::class.java, mapOf("activityId" to 8, "itemId" to 8, "title" to 8))
            put("/item/activity/list", ActivityListFragment::class.java, mapOf("type" to 3, "title" to 8, "categoryId" to 3))
            put("/item/activity/promotion", ActivityPromotionFragment::class.java, mapOf("type" to 3, "title" to 8, "categoryId" to 3))
            put("/item/detail/cross_gather_list", GatherBrandFragment::class.java, mapOf("activityIds" to 8, "title" to 8))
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
            val groups = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex")
            groups.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            (groups.get(null) as MutableMap<String, Class<*>>).putIfAbsent("item", ItemPages::class.java)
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

    private fun logIn() = runBlocking {
        val phone = "13800138000"
        LoginRepository.sendVerificationCode(phone)
        val code = gateway.smsLog().last().substringAfter(" ")
        val platform = LoginRepository.checkVerificationCode(phone, code).result!!.list!!.first()
        PlatformConfig.setCurrent(platform)
        SessionStore.saveAgentLogin(LoginRepository.switchLogin(phone, platform.source!!).result!!)
        SessionStore.saveJwtToken(UserCenterApi.getToken().result!!)
        Http.reset()
    }

    private fun open(route: String): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("Schema_Url", route)
        return AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
    }

    private fun waitFor(what: String, activity: Activity, shown: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (!shown(AppScreen.texts(activity))) {
            assertTrue("timed out waiting for $what; shown: ${AppScreen.texts(activity)}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return AppScreen.texts(activity)
    }

    @Test
    fun activityDetailShowsHeaderCategoriesAndGoodsAndSortsThem() {
        val screen = open("/item/activity/detail?activityId=a6")
        val goods = listOf("简语 法式碎花连衣裙", "简语 针织吊带连衣裙", "简语 真丝衬衫裙")
        val shown = waitFor("header, categories and goods", screen) { it.containsAll(listOf("简语衣橱", "后结束", "连衣裙", "综合", "销量", "价格") + goods) }
        assertFalse("佣金 sort is for shop keepers only", shown.contains("佣金"))
        AppScreen.tap("价格")
        waitFor("goods by price, lowest first", screen) { t -> goods.sortedBy { listOf(159, 119, 299)[goods.indexOf(it)] } == t.filter { it in goods } }
    }

    @Test
    fun shopKeeperSeesTheBottomBarAndCommissionSort() {
        logIn()
        val screen = open("/item/activity/detail?activityId=a1")
        waitFor("the shop keeper's bar", screen) { it.containsAll(listOf("简语衣橱", "佣金", "复制链接", "选择转发", "整场转发")) }
    }

    @Test
    fun theConfigSwitchOpensTheOldDetailPage() {
        SessionStore.saveCommonInfo(DynamicConfigModel(DynamicConfigItem(switchOldActivityDetails = "1")))
        try {
            val screen = open("/item/activity/detail?activityId=a6")
            waitFor("the old page's header and service notes", screen) { it.containsAll(listOf("简语衣橱", "简约通勤女装", "3款", "正品保障")) }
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
        repeat(10) { AppScreen.idle() }
        assertEquals(emptyList<String>(), AppScreen.texts(empty).filter { it == "简语衣橱" || it == "品牌合集" })
    }
}
