package com.pellalix.niItem

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.business.IndexApi
import app.banner.dialog.AdvancedBannerDialog
import app.shield.router.Router
import com.evdalin.partner.AppScreen.waitFor
import com.pellalix.niItem.adapter.BrandRecommendDialog
import com.pellalix.viewmodel.business.api.marketing.model.HomeActivityBrandGoodsModel
import image.loader.ImageLoadBuilder
import com.pellalix.niitem.R
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.evdalin.partner.AppScreen
import com.evdalin.partner.main.MainActivity
import com.pellalix.viewmodel.business.api.marketing.MarketingApi
import kotlinx.coroutines.runBlocking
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
 * The home tab's pages against the gateway stand-in, signed in as a shop keeper: the home page with
 * its category tabs and feed, the category page and the brand venue opened by route, the brand
 * wall, brand day and old venue pages, all by route.
 */
@RunWith(RobolectricTestRunner::class)
class HomePagesTest {

    companion object {
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()
    }

    @Before
    fun logIn() {
        // as in a new process: a popup another test's app left open keeps its dialog's static flag set
        BrandRecommendDialog::class.java.getDeclaredField("isShowing").apply { isAccessible = true }.setBoolean(null, false)
        AdvancedBannerDialog::class.java.getDeclaredField("isShown").apply { isAccessible = true }.setBoolean(null, false)
        AppScreen.logIn("13800138000")
    }

    @After
    fun logOut() {
        // the popups' shown flags are static: close what a test left open
        AppScreen.dialogs().mapNotNull { it.findViewById<View>(R.id.iv_close) }.forEach { it.performClick() }
        AppScreen.logOut()
    }

    private fun main(route: String? = null): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        route?.let { intent.putExtra("Schema_Url", it) }
        return AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
    }

    private fun brandsOf(categoryId: String): List<String> = runBlocking {
        MarketingApi.getActivityBrandList(categoryId, 1, timeSort = 0, saleSort = 0).result!!.list!!.mapNotNull { it.brandName }
    }

    @Test
    fun homePageShowsTheCategoryTabsAndTheFeed() {
        // the list may sit at its icon dots or its burst goods, whichever the feed last brought into view
        waitFor("tabs and the feed", main()) { it.containsAll(listOf("推荐", "女装", "男装", "家居")) && ("品牌墙" in it || "实时爆款" in it) }
    }

    @Test
    fun homeFeedSortsItsBrandsAndTheShopKeeperTakesOneOffTheShelf() {
        val screen = main()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the feed", screen) { it.contains("推荐") && list.adapter?.itemCount ?: 0 > 3 }
        // from the top down until the sort header shows, then with it a quarter down the list
        list.scrollToPosition(0)
        while ("综合" !in AppScreen.texts(screen)) list.scrollBy(0, list.height / 3).also { AppScreen.idle() }
        val y = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        list.scrollBy(0, y(AppScreen.views(screen).first { it is TextView && it.text == "综合" }) - y(list) - list.height / 4)
        AppScreen.idle()
        assertTrue(screen.findViewById<View>(R.id.iv_go_top).isShown)
        val brands = brandsOf("")
        fun first(brand: String) = waitFor("$brand first", screen) { it.drop(it.indexOf("时间")).firstOrNull { t -> t in brands } == brand }
        first("简语衣橱")
        AppScreen.tap("销量")
        first("小象童趣")
        AppScreen.tap("销量")
        first("北岸男装")
        // 下架 takes the brand off this shop keeper's shelf, 重新上架 puts it back
        val listed = { runBlocking { IndexApi.getBrandActivity(0, 1).result!!.list.map { it.brandName } } }
        val all = listed()
        AppScreen.tap("下架")
        waitFor("the notice and the put-back button", screen) { it.containsAll(listOf("温馨提示", "重新上架")) }
        assertTrue(listed().size < all.size)
        AppScreen.tap("我知道了")
        AppScreen.tap("重新上架")
        waitFor("the take-off button again", screen) { "重新上架" !in it }
        assertEquals(all, listed())
        // back to top
        screen.findViewById<View>(R.id.iv_go_top).performClick()
        AppScreen.idle()
        assertFalse(list.canScrollVertically(-1))
    }

    @Test
    fun brandRecommendationPopupShowsEachPosterOnce() {
        // a user of its own: the shown posters are kept per user, and other tests' home pages show them too
        AppScreen.logIn("13600136000")
        fun pages(): Int {
            val screen = main()
            waitFor("the feed", screen) { it.contains("推荐") }
            repeat(20) { AppScreen.idle() }
            closeAdvertisingBanners()
            val popup = AppScreen.dialogs().firstNotNullOfOrNull { it.findViewById<Banner<*, *>>(R.id.view_pager) } ?: return 0
            return popup.realCount.also { AppScreen.dialogs().forEach { d -> d.findViewById<View>(R.id.iv_close)?.performClick() } }
        }
        // the first poster is recorded as shown when the popup opens, the second only when paged to
        assertEquals(2, pages())
        assertEquals(1, pages())
        assertEquals(0, pages())
    }

    /** Closes the advertising banners one after another as they show; returns how many showed. */
    private fun closeAdvertisingBanners(): Int {
        var shown = 0
        while (true) {
            val close = AppScreen.dialogs().firstNotNullOfOrNull { d -> d.findViewById<View>(R.id.iv_cover)?.let { d.findViewById<View>(R.id.iv_close) } } ?: return shown
            shown++
            close.performClick()
            repeat(5) { AppScreen.idle() }
        }
    }

    @Test
    fun homeEntriesOpenTheirPages() {
        val dots = runBlocking { MarketingApi.getDots().result!!.dots!!.flatten() }
        // as a tap on an entry (or a banner, the same way) opens its route
        fun open(route: String?, shows: String) {
            val screen = main()
            Router.openInActivity(screen, route!!)
            waitFor(shows, AppScreen.follow(screen)) { shows in it }
        }
        open(dots.first { it.title == "品牌墙" }.route, "热门品牌")
        open(dots.first { it.title == "爆款" }.route, "爆款专场")
    }

    @Test
    fun advertisingBannersShowOneAfterAnotherBeforeTheRecommendation() {
        AppScreen.logIn("13500135000")
        val screen = main()
        waitFor("the feed", screen) { it.contains("推荐") }
        repeat(20) { AppScreen.idle() }
        // the first one's image opens its page (the coupon promotion); back home, the second shows
        AppScreen.tap("#iv_cover")
        waitFor("the coupon promotion", screen) { it.containsAll(listOf("热卖中", "即将上线")) }
        screen.onBackPressed()
        repeat(20) { AppScreen.idle() }
        assertEquals(1, closeAdvertisingBanners())
        assertTrue(AppScreen.dialogs().any { it.findViewById<View>(R.id.view_pager) != null })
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
    fun purpleVenueClaimsItsCouponsOnceAndListsItsCategoryGoods() {
        val screen = main("/promotion/generic?venueId=1&venueType=2")
        waitFor("the head", screen) { "简语衣橱" in it }
        AppScreen.scroll()
        waitFor("the coupon", screen) { it.containsAll(listOf("满199元可用", "领取")) }
        // two a user at most
        for (answer in listOf("领取成功", "领取成功", "已达领取上限")) {
            ShadowToast.reset()
            AppScreen.tap("领取")
            waitFor(answer, screen) { ShadowToast.getTextOfLatestToast() == answer }
        }
        repeat(8) { if ("裤装" !in AppScreen.texts(screen)) AppScreen.scroll() }
        waitFor("the category tabs and goods", screen) { it.containsAll(listOf("上衣", "裤装")) && it.any { t -> t.startsWith("简语 棉麻宽松衬衫") } }
    }

    @Test
    fun brandWallShowsCategoriesAndTheirBrands() {
        val screen = main("/item/brand_wall")
        waitFor("categories and brands", screen) { it.containsAll(listOf("热门品牌", "预告品牌", "女装", "男装")) && it.any { t -> t.contains("简语衣橱") } }
        AppScreen.tap("男装")
        waitFor("the men's brands only", screen) { it.any { t -> t.contains("北岸男装") } && it.none { t -> t.contains("简语衣橱") } }
    }

    @Test
    fun brandDayListsTheCategorysActivities() {
        val screen = main("/item/brand_day?categoryId=1&title=品牌日")
        waitFor("the category's activity", screen) { it.any { t -> t.contains("简语衣橱") } }
    }

    @Test
    fun aFeedGoodsModelWithItsPriceTextSurvivesAParcel() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(HomeActivityBrandGoodsModel("p101", "", "", "", "", "89.00", SpannableStringBuilder("¥89.00")), 0)
        parcel.setDataPosition(0)
        assertEquals("¥89.00", parcel.readParcelable<HomeActivityBrandGoodsModel>(javaClass.classLoader)!!.priceSpannable.toString())
    }

    @Test
    fun anImagesPlaceholderTellsAColourFromADrawable() {
        assertEquals(0x33E4E4E4, ImageLoadBuilder().apply { placeholder(0x33E4E4E4) }.placeholderColor)
        val drawable = com.pellalix.niimage.R.drawable.ni_image_icon_default_image
        assertEquals(drawable, ImageLoadBuilder().apply { placeholderRes = 0; placeholder(drawable) }.placeholderRes)
    }

    @Test
    fun oldVenueListsTheAggregatedActivitiesAndItsShareBar() {
        val screen = main("/item/brand_domain?activityAggregateId=b1&isPreSale=0")
        waitFor("the brand's activities", screen) { it.contains("转发会场") && it.any { t -> t.contains("简语衣橱") } }
    }
}
