/*
 * Before each test it logs in to the seeded account and adds one more item through
 * CartApi.addCart; after each test it logs out and restarts the gateway to bring back the seeded
 * cart. shownCart opens the cart route and waits for the full seeded state, including the added
 * item. tapInRow finds a row by its text and clicks a control inside it. The tests then check the
 * total, the item count and the toasts.
 */
package com.pellalix.niplaceorder.shoppingcart

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.api.business.CartApi
import androidx.lifecycle.ViewModelProvider
import com.evdalin.partner.AppScreen
import com.evdalin.partner.AppScreen.waitFor
import com.evdalin.partner.main.MainActivity
import com.pellalix.niItem.gather.GatherBrandFragment
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.shoppingcart.component.ShoppingCartViewModel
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The cart page opened by its route against the gateway stand-in, for the account whose cart the
 * seed fills (a sold-out line among them) plus an item added through the app's add-to-cart call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ShoppingCartPageTest {

    companion object {
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()
    }

    @Before
    fun logInAndAddAnItem() = runBlocking {
        // logIn logs out first, so switching to another account within a test starts clean.
        logIn("13900000015")
        // Adds one p301 to the seeded 7, which is why shownCart expects 8 items.
        assertTrue(CartApi.addCart("p301", "k3011", "1", "a3").isSuccess)
    }

    private fun logIn(phone: String) {
        AppScreen.logOut()
        AppScreen.logIn(phone)
    }

    @After
    fun startAgain() {
        AppScreen.logOut()
        // each test starts from the seeded cart
        gateway.restart()
    }

    private fun cart(): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        intent.putExtra("Schema_Url", "/shopping_cart/list")
        return AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
    }

    /** Taps the view [id] in the list row that shows [text]. */
    private fun tapInRow(activity: Activity, text: String, id: Int) {
        // Takes the first TextView whose text matches exactly, then climbs parents until one holds
        // id; it throws if no text matches, and the cast fails at the top of the view tree if no
        // ancestor holds id.
        var row: View = AppScreen.views(activity).first { it is TextView && it.text.toString() == text }
        while (row.findViewById<View>(id) == null) row = row.parent as View
        row.findViewById<View>(id).performClick()
        AppScreen.idle()
    }

    private fun shownCart(): Activity = cart().also { screen ->
        waitFor("the cart", screen) {
            it.containsAll(listOf("购物车", "共 8 件商品", "简语衣橱", "北岸男装", "青禾 植萃保湿面霜 50g", "1件失效商品", "全部删除"))
        }
    }

    @Test
    fun theCartShowsTheGatewaysBrandsItemsAndInvalidItemsAndTheTotalFollowsTheSelection() {
        val screen = shownCart()
        assertTrue(AppScreen.texts(screen).contains("合计: ¥0.00"))
        tapInRow(screen, "简语 棉麻宽松衬衫", R.id.iv_select)
        // 89.00 for the shirt; selecting the brand adds 198.00 for 287.00; selecting all gives
        // 659.90, which is 580.90 from the seed plus 79.00 for the added item.
        waitFor("one item selected", screen) { it.contains("合计: ¥89.00") }
        tapInRow(screen, "北岸男装", R.id.iv_select)
        waitFor("a brand selected", screen) { it.contains("合计: ¥287.00") }
        AppScreen.tap("全选")
        waitFor("all selected", screen) { it.contains("合计: ¥659.90") }
    }

    @Test
    fun aQuantityChangesWithinStockAndPastItIsRefused() {
        val screen = shownCart()
        tapInRow(screen, "简语 棉麻宽松衬衫", R.id.bt_plus)
        waitFor("one more shirt", screen) { it.contains("共 9 件商品") }
        tapInRow(screen, "简语 高腰直筒牛仔裤", R.id.bt_subtract)
        waitFor("one jeans less", screen) { it.contains("共 8 件商品") }
        // two in the cart and two in stock
        tapInRow(screen, "北岸 商务免烫衬衫", R.id.bt_plus)
        waitFor("the refusal", screen) { it.contains("商品“北岸 商务免...”库存不足，去看看其他商品吧~") && it.contains("共 8 件商品") }
    }

    @Test
    fun manageModeDeletesTheSelectedItemsAfterConfirmingAndInvalidItemsAreCleared() {
        val screen = shownCart()
        AppScreen.tap("管理")
        waitFor("manage mode", screen) { it.containsAll(listOf("完成", "删除")) }
        tapInRow(screen, "青禾 植萃保湿面霜 50g", R.id.iv_select)
        AppScreen.tap("删除")
        waitFor("the confirm dialog", screen) { it.contains("您确定要删除这些商品？") }
        // This 删除 is the dialog's confirm button, which shares its label with the toolbar action.
        AppScreen.tap("删除")
        waitFor("the item gone", screen) { !it.contains("青禾 植萃保湿面霜 50g") && it.contains("共 7 件商品") }
        AppScreen.tap("全部删除")
        waitFor("the confirm dialog", screen) { it.contains("您确定要删除这些商品？") }
        AppScreen.tap("删除")
        // Clearing the invalid line takes the count from 7 to 6.
        waitFor("the invalid items gone", screen) { !it.contains("1件失效商品") && it.contains("共 6 件商品") }
    }

    @Test
    fun theCouponAndDiscountRowsOpenTheirDialogs() {
        val screen = shownCart()
        tapInRow(screen, "简语衣橱满199减20", R.id.bt_discount)
        waitFor("the brand's coupons", screen) { it.containsAll(listOf("满199元可用", "立即领取")) }
        // Dismisses every open dialog so the next tap reaches the page.
        AppScreen.dialogs().forEach { it.dismiss() }
        AppScreen.tap("商品券")
        waitFor("the item's coupon", screen) { it.containsAll(listOf("无门槛 | 小象童趣", "立即领取")) }
        AppScreen.dialogs().forEach { it.dismiss() }
        AppScreen.tap("去凑单")
        waitFor("the cross-brand gather page", screen) { (screen as SupportActivity).supportFragmentManager.fragments.any { it is GatherBrandFragment && it.isVisible } }
    }

    @Test
    fun checkoutSendsTheSelectedSkusToTheConfirmPage() {
        val screen = shownCart()
        tapInRow(screen, "简语 棉麻宽松衬衫", R.id.iv_select)
        tapInRow(screen, "青禾美妆", R.id.iv_select)
        // 89.00 for the shirt plus 79.00 for the 青禾美妆 line gives 168.00.
        waitFor("two selected", screen) { it.contains("合计: ¥168.00") }
        AppScreen.tap("结算")
        waitFor("the confirm page with the two lines", screen) {
            it.containsAll(listOf("确认订单", "简语 棉麻宽松衬衫", "米白 S", "青禾 植萃保湿面霜 50g", "商品金额", "¥168.00"))
        }
    }

    @Test
    fun theSelectionIsKeptForTheNextVisit() {
        val screen = shownCart()
        tapInRow(screen, "简语 棉麻宽松衬衫", R.id.iv_select)
        waitFor("one item selected", screen) { it.contains("合计: ¥89.00") }
        // A new activity is opened here, so the 89.00 total can only come from the selection
        // having been kept.
        waitFor("the same selection", shownCart()) { it.contains("合计: ¥89.00") }
    }

    @Test
    fun invalidItemsAndAnEmptyCartAreRefusedWithAReason() {
        val screen = shownCart()
        // "x 1" is the quantity text on the invalid line's row.
        tapInRow(screen, "x 1", R.id.iv_select)
        assertEquals("商品已失效，无法勾选结算。如需删除，请先点击右上角的“管理”后再勾选", ShadowToast.getTextOfLatestToast())
        // Switches to an account whose cart is empty.
        runBlocking { logIn("13900000016") }
        val empty = cart()
        waitFor("the empty cart", empty) { it.contains("购物车还是空的") }
        AppScreen.tap("结算")
        waitFor("the reason", empty) { ShadowToast.getTextOfLatestToast() == "购物车无商品，请先加购" }
    }

    private fun viewModel(screen: Activity): ShoppingCartViewModel =
        ViewModelProvider((screen as SupportActivity).findFragment(ShoppingCartFragment::class.java))[ShoppingCartViewModel::class.java]
}
