/*
 * Opens item pages inside MainActivity by putting a route in the Schema_Url extra, logging in
 * before each test and out after. Screens are driven through AppScreen: waitFor polls the visible
 * texts, tap finds a view by its text, and scroll brings lower sections into view. Where a page
 * changes server data (cart count, size subscriptions), a blocking API call reads it back so the
 * UI result is checked against the data. The buy-dialog tests share a helper that opens a product
 * and waits for the dialog's size and quantity rows before acting.
 */
package com.pellalix.niItem

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.api.business.CartApi
import app.api.business.ProductApi2
import com.evdalin.partner.AppScreen
import com.evdalin.partner.AppScreen.waitFor
import com.evdalin.partner.LegacyMediaStore
import com.evdalin.common.view.MarqueeTextView
import com.evdalin.partner.main.MainActivity
import com.pellalix.niitem.R
import kotlinx.coroutines.runBlocking
import me.yokeyword.fragmentation.SupportActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Item pages opened by route against the gateway stand-in, signed in as the seeded shop keeper:
 * the burst list, the product detail with its buy dialog, and the burst detail.
 */
@RunWith(RobolectricTestRunner::class)
class ItemPagesTest {

    companion object {
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()
    }

    /**
     * Every test opens its pages as this logged-in user.
     */
    @Before
    fun logIn() = AppScreen.logIn("13800138000")

    @After
    fun logOut() = AppScreen.logOut()

    @Test
    fun theBurstListShowsItsTabsTheirGoodsAndTheShopKeepersBar() {
        val screen = route("/item/burst/list?subTypeKey=1")
        waitFor("tabs, goods and bar", screen) {
            it.containsAll(listOf("爆款专场", "全部", "女装", "美妆", "母婴", "简语 棉麻宽松衬衫", "转发链接", "转发海报"))
        }
    }

    /**
     * Builds MainActivity with the route extra, runs it through setup(), and returns what
     * AppScreen.follow yields for it, so tests act on that screen.
     */
    private fun route(route: String): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("Schema_Url", route)
        return AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Page and dialog can hold views with the same id; last takes the final match in
     * AppScreen.views order and throws NoSuchElementException when none has it.
     */
    private fun byId(screen: Activity, id: Int) = AppScreen.views(screen).last { it.id == id }

    /** The product page with its buy dialog open (the shop keeper's 购买). */
    private fun buyDialog(route: String): Activity {
        val screen = route(route)
        // The bottom bar must be on screen before 购买 is tapped, or the tap has no view to hit.
        waitFor("the bottom bar", screen) { it.containsAll(listOf("购物车", "购买", "转发")) }
        AppScreen.tap("购买")
        waitFor("the buy dialog", screen) { it.containsAll(listOf("尺码", "购买数量(限购5件)")) }
        return screen
    }

    @Test
    fun productDetailShowsItsSectionsAndClaimsACoupon() {
        val screen = route("/item/detail?activityId=a1&itemId=p101")
        waitFor("images, price, commission and countdown", screen) { it.containsAll(listOf("简语衣橱", "1/3", "¥89.00", "佣 ¥ 8.90+0", "距结束还剩")) }
        // Gathered into a set so texts seen at any scroll position count toward the final check,
        // not only those on screen at the end.
        val shown = AppScreen.texts(screen).toMutableSet()
        AppScreen.scroll()
        waitFor("title, tags and coupons", screen) { it.containsAll(listOf("新品", "包邮", "售后说明 >", "20元", "领券 >")) }
        AppScreen.tap("领券 >")
        waitFor("the coupon dialog", screen) { it.containsAll(listOf("满199元可用", "立即领取")) }
        AppScreen.tap("立即领取")
        waitFor("the coupon claimed", screen) { toast() == "领取成功" }
        // Dismissing the coupon dialog lets the scrolls below act on the page.
        AppScreen.dialogs().forEach { it.dismiss() }
        // Eight scrolls, each adding what is then visible; the assertion message prints the whole
        // set if a text was never seen.
        repeat(8) { AppScreen.scroll(); shown += AppScreen.texts(screen) }
        assertTrue(shown.toString(), shown.containsAll(listOf("48小时内发货", "S", "M", "L(缺货)", "材质", "棉麻", "简语衣橱 春季上新", "正品保障",
            "更多推荐", "简语 高腰直筒牛仔裤", "北岸 休闲夹克", "小象 婴儿纱布浴巾")))
    }

    @Test
    fun theProductsCampaignRowScrollsWhileThePageIsShown() {
        val screen = route("/item/detail?activityId=a1&itemId=p101")
        waitFor("the images", screen) { "1/3" in it }
        AppScreen.scroll()
        waitFor("the coupons", screen) { "领券 >" in it }
        AppScreen.scroll()
        waitFor("the campaign row", screen) { it.any { t -> t.startsWith("全场") } }
        // Checked on the last view with that id, whose marquee must already be running while the
        // page is shown.
        assertTrue((byId(screen, R.id.tv_activity) as MarqueeTextView).isScrolling())
    }

    @Test
    fun soldOutEndedAndCouponPricedProductsShowTheirState() {
        // Each route opens its own product; only its state text is awaited, so no screen is kept.
        waitFor("sold out", route("/item/detail?activityId=a4&itemId=p403")) { it.containsAll(listOf("商品已售罄", "仅剩0件")) }
        waitFor("ended", route("/item/detail?activityId=a8&itemId=p701")) { it.containsAll(listOf("活动已结束", "已结束")) }
        // the bar's coupon badge floats over the page and leaves its sections in place
        waitFor("the coupon price bar", route("/item/detail?activityId=a4&itemId=p402")) { it.containsAll(listOf("¥ 30.90\n券后价 抢 >", "1/3")) }
    }

    @Test
    fun theBuyDialogAddsToTheCartWithinStockAndLimits() {
        val screen = buyDialog("/item/detail?activityId=a1&itemId=p101")
        // Choosing a size loads that size's stock before the quantity is changed.
        AppScreen.tap("M")
        waitFor("the size's stock", screen) { it.contains("仅剩5件") }
        // Six taps on plus with 5 in stock and a limit of 5: the count stops at 5, so the extra
        // tap proves the cap holds.
        repeat(6) { byId(screen, R.id.iv_jia).performClick() }
        assertEquals("5", (byId(screen, R.id.tv_num) as TextView).text.toString())
        AppScreen.tap("加入购物车")
        // Adding closes the dialog; the 5 awaited here is the cart count on the page.
        waitFor("the cart count", screen) { toast() == "已添加到购物车" && AppScreen.dialogs().isEmpty() && it.contains("5") }
        // The same count is read from the server, not only from the badge.
        assertEquals(5, runBlocking { CartApi.getCartCount().result!!.count })
        AppScreen.tap("购买")
        // A second add from the reopened dialog, with 5 already in the cart, is refused with a
        // stock notice, and the server's count stays at 5.
        AppScreen.tap("加入购物车")
        waitFor("more than the stock refused", screen) { toast() == "库存不足，仅剩5件" }
        assertEquals(5, runBlocking { CartApi.getCartCount().result!!.count })
    }

    @Test
    fun buyNowOpensTheOrderConfirmWithTheChosenSize() {
        val screen = buyDialog("/item/detail?activityId=a1&itemId=p102")
        AppScreen.tap("27")
        waitFor("the size's stock", screen) { it.contains("仅剩3件") }
        // One tap on plus takes the quantity from 1 to 2, which the order page's arguments must
        // carry.
        byId(screen, R.id.iv_jia).performClick()
        AppScreen.tap("购买")
        waitFor("the order confirm page", screen) { it.containsAll(listOf("确认订单", "简语 高腰直筒牛仔裤")) }
        // The order confirm page is the last fragment whose arguments hold productSkuInfo; that
        // JSON string must contain the quoted values k1022 and 2.
        val page = (screen as SupportActivity).supportFragmentManager.fragments.last { it.arguments?.containsKey("productSkuInfo") == true }
        assertTrue(page.requireArguments().getString("productSkuInfo")!!.let { "\"k1022\"" in it && "\"2\"" in it })
    }

    @Test
    fun aSoldOutSizeTakesARestockAlert() {
        val screen = buyDialog("/item/detail?activityId=a1&itemId=p101")
        AppScreen.tap("L(缺货)")
        // For a sold-out size the dialog swaps the add-to-cart button for 到货通知.
        waitFor("the restock button", screen) { it.containsAll(listOf("仅剩0件", "到货通知")) && !it.contains("加入购物车") }
        AppScreen.tap("到货通知")
        waitFor("the alert taken", screen) { toast() == "加仓订阅成功" }
        // The subscription is read back from the server: size L's hasSubscribe turns to "1".
        val sizes = runBlocking { ProductApi2.fetchProductSurplusNum("a1", "p101").result!!.sizeList!! }
        assertEquals("1", sizes.first { it.name == "L" }.hasSubscribe)
    }

    @Test
    fun burstDetailSelectsDownloadsAndForwardsMaterials() {
        val app = RuntimeEnvironment.getApplication()
        // Storage permissions are granted first so the batch download saves without a permission
        // prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = route("/item/burst/detail?activityId=a1&itemId=p101")
        waitFor("the head and bars", screen) { it.containsAll(listOf("¥89.00", "全选2/2", "商品详情", "转发商品")) }
        AppScreen.scroll()
        waitFor("the materials", screen) { it.contains("简语 棉麻宽松衬衫，限时特价89.00元！") }
        // With both materials selected, 全选 clears them, so the download that follows has nothing
        // and is refused.
        AppScreen.tap("全选2/2")
        AppScreen.tap("批量下载")
        waitFor("nothing selected refused", screen) { it.contains("全选0/2") && toast() == "请至少选择一个素材" }
        // One material's own select button, found by its id in the common module's resources.
        AppScreen.views(screen).first { it.id == com.pellalix.nicommon.R.id.bt_select }.performClick()
        waitFor("one selected", screen) { it.contains("全选1/2") }
        // From one selected, 全选 selects both; the download then saves both and clears the
        // selection.
        AppScreen.tap("全选1/2")
        AppScreen.tap("批量下载")
        waitFor("both saved", screen) { toast() == "素材已保存到相册" && it.contains("全选0/2") }
        AppScreen.tap("全选0/2")
        LegacyMediaStore.install()
        AppScreen.tap("批量转发")
        var chooser: Intent? = null
        // Polls until the screen has started an activity for result; that intent is the chooser,
        // whose wrapped EXTRA_INTENT carries both images as EXTRA_STREAM.
        waitFor("the share chooser", screen) { chooser = shadowOf(screen).nextStartedActivityForResult?.intent; chooser != null }
        assertEquals(2, chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.size)
        waitFor("the selection cleared, no progress left", screen) { it.contains("全选0/2") && !it.contains("图片处理中...") }
        AppScreen.tap("商品详情")
        waitFor("the product page", screen) { it.containsAll(listOf("简语衣橱", "¥89.00", "购买", "转发")) }
    }
}
