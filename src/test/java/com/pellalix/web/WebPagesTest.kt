/*
 * Opens H5 pages in WebDetailFragment inside MainActivity and checks the loaded URL, the title,
 * back handling, login gating, downloads and the two JS bridges. A test posts a JSON message to a
 * bridge's postMessage, lets the main looper run, and reads the answer from
 * lastEvaluatedJavascript. One server serves the whole class, and every URL is built on its
 * loopback port. Only the tests that need a session log in, while every test logs out after.
 */
package com.pellalix.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import app.session.store.SessionStore
import app.shield.router.RouteMapper
import app.shield.router.openInActivity
import com.evdalin.partner.AppScreen
import com.evdalin.partner.main.MainActivity
import com.evdalin.common.base.CommonActivity
import com.pellalix.niItem.item_search.ItemSearchFragment
import com.pellalix.usercenter.coupon.CouponFragment
import com.pellalix.web.alcedo.AlcedoSDKInterface
import me.yokeyword.fragmentation.SupportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import android.app.DownloadManager
import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.alibaba.fastjson.JSON
import wechat.WeChatStandIn
import com.evdalin.partner.wxapi.WXPayEntryActivity

/**
 * H5 pages (/dynamic/h5) opened the ways the app opens them, against the gateway stand-in's pages,
 * and the two JS bridges those pages call (AlcedoSDK answering through window.Alcedo.callback, and
 * the older AlcedoSKD). Robolectric's WebView runs no script: a test posts the page's message to the
 * bridge the page would call and reads the script the app evaluates back in the page.
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    companion object {
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()

        /**
         * A getter, so the port is read only after the class rule has started the server.
         */
        private val base get() = "http://127.0.0.1:${gateway.port()}"
    }

    private fun logIn() = AppScreen.logIn("13800138000")

    @After
    fun logOut() = AppScreen.logOut()

    /**
     * The SupportActivity cast gives the tests findFragment.
     */
    private fun main(): SupportActivity =
        AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()) as SupportActivity

    /**
     * Twenty rounds of advancing the main looper 50 ms and sleeping 20 ms of real time, giving a
     * second of looper time plus room for work on other threads to post back.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * openInActivity routes the URL as the app would; the !! fails the test when the route added
     * no WebDetailFragment.
     */
    private fun open(url: String): Pair<SupportActivity, WebDetailFragment> {
        val main = main()
        (main as CommonActivity).openInActivity(url)
        idle()
        return main to main.findFragment(WebDetailFragment::class.java)!!
    }

    /**
     * The WebView that AgentWeb created for the fragment; the !! fails if agentWeb is not yet set
     * up.
     */
    private val WebDetailFragment.web: WebView get() = agentWeb!!.webCreator.webView

    /**
     * Posts the JSON to the AlcedoSDK interface and idles so the answer can be evaluated. It then
     * returns the last script run in the page, the callback call carrying the request's
     * callbackId.
     */
    private fun WebDetailFragment.sdk(json: String): String {
        (shadowOf(web).getJavascriptInterface("AlcedoSDK") as AlcedoSDKInterface).postMessage(json)
        idle()
        return shadowOf(web).lastEvaluatedJavascript
    }

    /**
     * The AlcedoSKD interface answers with no callback, so only its effects are checked.
     */
    private fun WebDetailFragment.skd(json: String) {
        (shadowOf(web).getJavascriptInterface("AlcedoSKD") as AndroidInterface).postMessage(json)
        idle()
    }

    /**
     * The first visible text counts as the title, which relies on the toolbar coming first in
     * AppScreen.texts order.
     */
    private fun title(activity: Activity) = AppScreen.texts(activity).first()

    @Test
    fun aWebLinkOpensTheH5PageWithThePagesTitleAndBackGoesBackInsideThePageFirst() {
        val (main, page) = open("$base/app/my-order.html?from=app")
        assertEquals("$base/app/my-order.html?from=app", shadowOf(page.web).lastLoadedUrl)
        // the WebView reports the page's <title>; a title that is only a URL stays hidden
        shadowOf(page.web).webChromeClient.onReceivedTitle(page.web, "我的订单")
        assertEquals("我的订单", title(main))
        // A title that is only a URL must stay hidden.
        page.setPageTitle("$base/protocal/buy.html")
        assertTrue(AppScreen.texts(main).none { it.startsWith("http") })
        // a link followed inside the page (the WebView keeps both in its history): back returns to
        // the first page, then leaves the H5 page
        shadowOf(page.web).pushEntryToHistory("$base/app/my-order.html?from=app")
        page.web.loadUrl("$base/protocal/buy.html")
        shadowOf(page.web).pushEntryToHistory("$base/protocal/buy.html")
        // The first back goes back in the WebView's two-entry history while the fragment stays
        // added; the second, with nothing left to go back to, removes the fragment.
        main.onBackPressed()
        idle()
        assertEquals("$base/app/my-order.html?from=app", page.web.url)
        assertTrue(page.isAdded)
        main.onBackPressed()
        idle()
        assertNull(main.findFragment(WebDetailFragment::class.java))
    }

    @Test
    fun theMyTabsOrderStatusesOpenTheOrderListAtTheirLevel() {
        logIn()
        val main = main()
        AppScreen.tap("我的")
        idle()
        AppScreen.tap("待付款")
        idle()
        val page = main.findFragment(WebDetailFragment::class.java)!!
        // 待付款 adds level=1 to the order page's from=app query.
        assertEquals("$base/app/my-order.html?from=app&level=1", shadowOf(page.web).lastLoadedUrl)
    }

    @Test
    fun aPageThatNeedsLoginSendsALoggedOutUserToLoginAndLoadsNothing() {
        val url = "$base/app/my-order.html?a_l=1"
        // a_l=1 makes the redirect resolver send a logged-out user to /login/login, so opening the
        // URL adds no WebDetailFragment.
        assertEquals("/login/login", RouteMapper.resolveRedirect(url, HashMap()))
        val main = main()
        (main as CommonActivity).openInActivity(url)
        idle()
        assertNull(main.findFragment(WebDetailFragment::class.java))
        // a page routed with login=1 closes itself and asks the user to log in
        main.openInActivity("/dynamic/h5?login=1&url=" + Uri.encode("$base/app/my-order.html"))
        idle()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertNull(main.findFragment(WebDetailFragment::class.java))
    }

    @Test
    fun theSdkBridgeAnswersEachCallThroughThePagesCallback() {
        logIn()
        val (main, page) = open("$base/app/my-order.html?from=app")
        val env = page.sdk("""{"method":"getEnv","params":{},"callbackId":"env-1"}""")
        // The answer is a call of window.Alcedo.callback with the request's callbackId and a
        // Success status.
        assertTrue(env, env.contains("""window.Alcedo.callback("env-1",{"status":"Success""""))
        assertTrue(env, env.contains("AndroidWeb") && env.contains(SessionStore.getDeviceId()))
        val user = page.sdk("""{"method":"getUserInfo","callbackId":"user-1"}""")
        // On the same origin, getUserInfo hands the page the session's JWT.
        assertTrue(user, user.contains("user-1") && user.contains(SessionStore.getJwtToken()!!.token!!))
        // The payment model names only alipay, which the bridge refuses with a toast.
        page.sdk("""{"method":"pay","params":{"paymentModel":"{\"alipay\":\"{}\"}"},"callbackId":"pay-1"}""")
        assertEquals("暂不支持此支付渠道", ShadowToast.getTextOfLatestToast())
        page.sdk("""{"method":"scan","callbackId":"x"}""")
        assertEquals("当前版本不支持此功能", ShadowToast.getTextOfLatestToast())
        page.sdk("""{"method":"push","params":{"url":"/usercenter/coupon"},"callbackId":"push-1"}""")
        // push routes /usercenter/coupon natively, adding CouponFragment to main.
        assertTrue(main.findFragment(CouponFragment::class.java)!!.isAdded)
    }

    @Test
    fun getUserInfoGivesNoSessionToAPageOfAnotherOrigin() {
        logIn()
        val (_, page) = open("http://localhost:${gateway.port()}/app/my-order.html")
        val answer = page.sdk("""{"method":"getUserInfo","callbackId":"u"}""")
        assertTrue(answer, answer.contains(""""status":"Faild"""") && !answer.contains(SessionStore.getJwtToken()!!.token!!))
    }

    @Test
    fun anOldWebLinksEncodedQueryValueReachesTheMappedPageWhole() {
        val main = main()
        (main as CommonActivity).openInActivity("$base/product/search/product?activityId=a1%26b%3D2")
        idle()
        assertEquals("a1&b=2", main.findFragment(ItemSearchFragment::class.java)!!.activityId)
    }

    @Test
    fun getUserInfoTellsALoggedOutPageSo() {
        val (_, page) = open("$base/app/my-order.html")
        val answer = page.sdk("""{"method":"getUserInfo","callbackId":"u"}""")
        assertTrue(answer, answer.contains(""""status":"Faild","message":"用户未登录""""))
    }

    @Test
    fun downloadImageSavesTheGatewaysImageToTheAlbumFolderAndRefusesOtherSources() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (_, page) = open("$base/app/my-order.html")
        val image = "$base/img/poster-1.png"
        val saved = page.sdk("""{"method":"downloadImage","params":{"source":"$image"},"callbackId":"d1"}""")
        assertTrue(saved, saved.contains(""""status":"Success","message":"下载成功""""))
        // resolveSavePath gives the album file for that source URL; a non-empty file there shows
        // the bytes were written.
        assertTrue(File(app.share.media.ImageSaver.resolveSavePath(image)).length() > 0)
        // An ftp source is refused by its scheme.
        val refused = page.sdk("""{"method":"downloadImage","params":{"source":"ftp://x/y.png"},"callbackId":"d2"}""")
        assertTrue(refused, refused.contains("暂不支持此资源格式"))
    }

    @Test
    fun theOlderBridgeGoesBackAndPassesBroadcastsOn() {
        val (main, page) = open("$base/app/my-order.html")
        var changed = 0
        // observeForever counts EVENT_ADD_PRICE posts; of the two broadcasts only the named one
        // posts it, so the count ends at 1.
        com.jeremyliao.liveeventbus.LiveEventBus.get<Any>("EVENT_ADD_PRICE").observeForever { changed++ }
        page.skd("""{"method":"send_broadcast","params":{"name":"user_commission_did_change_from_h5"}}""")
        page.skd("""{"method":"send_broadcast","params":{}}""")
        assertEquals(1, changed)
        // goback closes the H5 page, removing its fragment.
        page.skd("""{"method":"goback"}""")
        assertNull(main.findFragment(WebDetailFragment::class.java))
    }

    @Test
    fun aFileInputOffersCameraOrAlbumAndCancellingAnswersThePageWithNothing() {
        val (main, page) = open("$base/app/my-order.html")
        // Starts non-null, so null afterwards proves the callback was called with null rather than
        // left uncalled.
        var answer: Array<Uri>? = arrayOf()
        shadowOf(page.web).webChromeClient.onShowFileChooser(page.web, { answer = it }, null)
        idle()
        assertTrue(AppScreen.texts(main).containsAll(listOf("拍照", "从手机相册选择")))
        // Backing out of the camera or album dialog cancels the chooser.
        AppScreen.dialogs().last().onBackPressed()
        idle()
        assertNull(answer)
    }

    @Test
    fun theSdkBridgeSharesThePageAndPaysThroughWeChatWhichAnswersUnpaid() {
        // The returned handle's received() lists the requests the app sent to WeChat.
        val wechat = WeChatStandIn.install(RuntimeEnvironment.getApplication())
        val (_, page) = open("$base/app/my-order.html")
        val shared = page.sdk("""{"method":"shareFromNativeComponent","params":{"type":"1","title":"我的订单","content":"订单","h5Url":"$base/app/my-order.html"},"callbackId":"s1"}""")
        assertTrue(shared, shared.contains("s1") && shared.contains("分享完成"))
        assertTrue(AppScreen.dialogs().isNotEmpty())
        // The WeChat parameters are JSON inside a string, and that string sits as
        // paymentModel.wechat inside the bridge params.
        val wx = JSON.toJSONString(mapOf("appId" to "wx-app", "partnerId" to "p1", "prepayId" to "prepay-7", "nonce" to "n1",
            "time" to "1700000000", "package" to "Sign=WXPay", "sign" to "s1", "signType" to "MD5"))
        page.sdk(JSON.toJSONString(mapOf("method" to "pay", "callbackId" to "pay-7",
            "params" to mapOf("paymentModel" to JSON.toJSONString(mapOf("wechat" to wx))))))
        assertEquals("prepay-7", (wechat.received().last() as PayReq).prepayId)
        // WeChat answers at the app's pay entry activity: unpaid
        val entry = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        Robolectric.buildActivity(WXPayEntryActivity::class.java, entry).setup()
        idle()
        val answer = shadowOf(page.web).lastEvaluatedJavascript
        assertTrue(answer, answer.contains("pay-7") && answer.contains("支付取消"))
    }

    @Test
    fun theOlderBridgeShowsThePagesImagesAndTheShownOneIsSavedAndAPageDownloadGoesToTheDownloadManager() {
        val (main, page) = open("$base/app/my-order.html")
        val urls = JSON.toJSONString(listOf("$base/img/look-1.png", "$base/img/look-2.png"))
        // index 1 of two URLs opens the second image, shown as 2/2.
        page.skd(JSON.toJSONString(mapOf("method" to "showImage", "class" to "media", "params" to mapOf("index" to "1", "urls" to urls))))
        assertTrue(AppScreen.texts(main).contains("2/2"))
        // a long press on the shown image offers share or download
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The last long-clickable ImageView in view order is the image being shown.
        AppScreen.views(main).filterIsInstance<android.widget.ImageView>().last { it.isLongClickable }.performLongClick()
        idle()
        AppScreen.tap("下载")
        // Up to 50 more idles while the save finishes after the tap returns.
        repeat(50) { if (ShadowToast.getTextOfLatestToast() != "下载成功") idle() }
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast())
        assertTrue(File(app.share.media.ImageSaver.resolveSavePath("$base/img/look-2.png")).length() > 0)
        // A download the page starts goes to the DownloadManager as one enqueued request.
        shadowOf(page.web).downloadListener.onDownloadStart("$base/img/look-1.png", "ua", "", "image/png", 10)
        val dm = main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(1, shadowOf(dm).requestCount)
    }
}
