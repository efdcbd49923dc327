/*
 * Drives the material pages of MainActivity against a GatewayServer started for this class, with
 * storage permissions and WeChatStandIn installed before each test. Pages are reached by tapping
 * the tab, by a Schema_Url route extra, by starting a fragment on the SupportActivity, or through
 * a web page's JavaScript bridge. Checks read the shown texts, the clipboard, saved files, what
 * WeChatStandIn received, shown toasts and the JavaScript the WebView last ran; waitFor polls
 * until each holds, for up to 15 seconds.
 */
package com.pellalix.material

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import app.shield.router.openInActivity
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.evdalin.common.base.CommonActivity
import com.evdalin.partner.AppScreen.waitFor
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pellalix.nicommon.fragment.ZXingScannerFragment
import com.pellalix.web.AndroidInterface
import com.pellalix.web.WebDetailFragment
import app.share.media.ImageSaver
import com.evdalin.partner.AppScreen
import com.evdalin.partner.main.MainActivity
import com.pellalix.niItem.burst_list.BurstListFragment
import me.yokeyword.fragmentation.SupportActivity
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
import wechat.WeChatStandIn
import java.io.File

/** The 素材 tab, the activity materials and the hot list against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class MaterialPagesTest {

    companion object {
        /**
         * One server with the seed data serves every test of the class; gateway.url points at it
         * while they run and is put back afterwards.
         */
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()
    }

    /**
     * Installed again before each test, since grant runs once per test.
     */
    private lateinit var wechat: WeChatStandIn

    @Before
    fun grant() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        wechat = WeChatStandIn.install(app)
    }

    /**
     * ShadowToast.showedToast is true once any toast with that text was shown, even if a later
     * toast followed it.
     */
    private fun toast(what: String, activity: Activity) = waitFor(what, activity) { ShadowToast.showedToast(what) }

    /**
     * Builds MainActivity directly rather than through AppScreen.launch, so the class rule's
     * server is the one used; follow then makes it last, the activity tap and scroll work on.
     */
    private fun main(route: String? = null): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        route?.let { intent.putExtra("Schema_Url", it) }
        return AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
    }

    /**
     * An empty string when the clipboard holds nothing.
     */
    private fun clipboard(): String =
        (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .primaryClip?.getItemAt(0)?.text?.toString().orEmpty()

    /**
     * File.length is 0 for a missing file, so this is true only when something was written at
     * ImageSaver's path for the URL.
     */
    private fun saved(url: String) = File(ImageSaver.buildLocalPath(url)).length() > 0

    @Test
    fun theMaterialTabsGroupMaterialsAreCopiedSavedAndForwarded() {
        val screen = main()
        AppScreen.tap("素材")
        waitFor("the group materials", screen) { it.containsAll(listOf("群发素材", "视频专区", "店主素材", "简语衣橱 春季上新，全场3.5折起，快来抢购！")) }
        AppScreen.tap("复制文案")
        assertEquals("简语衣橱 春季上新，全场3.5折起，快来抢购！", clipboard())

        AppScreen.tap("批量下载")
        toast("已保存到相册", screen)
        // The URL is built from gateway.url, so it names the class rule's server.
        assertTrue(saved("${System.getProperty("gateway.url")}/media/a1.mp4"))

        // Scrolls first so the 转发 button further down is among the shown views.
        AppScreen.scroll()
        AppScreen.tap("转发")
        waitFor("WeChat to receive the image", screen) { wechat.received().isNotEmpty() }

        // After these two taps no material is selected, so the next batch download answers with
        // the toast asking for at least one.
        AppScreen.tap("全选")
        AppScreen.tap("全选")
        AppScreen.tap("批量下载")
        toast("请至少选择一个素材", screen)
    }

    @Test
    fun theVideoAndShopKeeperTabsListTheGatewaysVideosAndNotices() {
        val screen = main("/material/main")
        waitFor("the tabs", screen) { "视频专区" in it }
        AppScreen.tap("视频专区")
        waitFor("the first video", screen) { "衬衫上身效果展示" in it }
        AppScreen.tap("复制链接")
        assertTrue(clipboard(), clipboard().endsWith("/app/video.html?videoId=v1"))
        AppScreen.scroll()
        waitFor("the second video", screen) { "面霜质地实拍" in it }
        AppScreen.tap("店主素材")
        waitFor("the notices", screen) { it.containsAll(listOf("平台公告", "春季上新活动已开启，全场低至3.5折。")) }
    }

    @Test
    fun theActivityMaterialsAreListedSavedAndForwarded() {
        val screen = main("/material/activity?activityId=a3")
        // "全选5/5" is the select-all label while all five materials are selected.
        waitFor("the activity's materials", screen) { "青禾美妆 护肤专场，全场4.2折起，快来抢购！" in it && "全选5/5" in it }
        AppScreen.tap("全选5/5")
        // The tap emptied the selection and the label changed to 0/5.
        waitFor("nothing selected", screen) { "全选0/5" in it }
        AppScreen.tap("批量下载")
        toast("请至少选择一个素材", screen)
        // Tapped by its new text to select all five again before downloading.
        AppScreen.tap("全选0/5")
        AppScreen.tap("批量下载")
        toast("素材已保存到相册", screen)
        AppScreen.tap("转发")
        waitFor("WeChat to receive the image", screen) { wechat.received().isNotEmpty() }
    }

    @Test
    fun theHotListShowsTheGatewaysHotProducts() {
        val screen = main()
        (screen as SupportActivity).start(BurstListFragment().apply { arguments = android.os.Bundle().apply { putString("subTypeKey", "all") } })
        waitFor("the hot products", screen) { shown ->
            listOf("简语 棉麻宽松衬衫", "青禾 植萃保湿面霜 50g").all { name -> shown.any { it.endsWith(name) } }
        }
    }

    @Test
    fun theScannerOpenedFromThePageHandsTheDecodedCodeBackToThePage() {
        // The camera permission and one camera entry at index 0 let the scanner open a camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        val screen = main() as SupportActivity
        (screen as CommonActivity).openInActivity("${System.getProperty("gateway.url")}/app/activity.html")
        AppScreen.idle()
        val page = screen.findFragment(WebDetailFragment::class.java)!!
        val web = page.agentWeb!!.webCreator.webView
        // The bridge object the page registered under that name; postMessage is called on it as
        // page scripts would.
        val bridge = shadowOf(web).getJavascriptInterface("AlcedoSKD") as AndroidInterface
        // Subscribes to the scan-result broadcast with callback onScan, then asks for the camera
        // scanner.
        bridge.postMessage("""{"method":"add_broadcast","params":{"name":"barcode_result_from_native"},"callback":"onScan"}""")
        bridge.postMessage("""{"method":"showBarcode","class":"camera"}""")
        waitFor("the scanner", screen) { screen.findFragment(ZXingScannerFragment::class.java) != null }
        val scanner = screen.findFragment(ZXingScannerFragment::class.java)!!.scannerView!!
        // The scanner view's camera sits in a private field of QRCodeView, read by reflection for
        // its preview size.
        val camera = QRCodeView::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(scanner) as Camera
        val size = camera.parameters.previewSize
        // A square code matrix as wide as the preview is tall, so it fits in the frame's top-left
        // corner.
        val code = QRCodeWriter().encode("PX-2024-0001", BarcodeFormat.QR_CODE, size.height, size.height)
        // A YUV 4:2:0 frame takes width times height times 3/2 bytes, 460800 for 640x480; all 255
        // makes the luminance plane white.
        val frame = ByteArray(size.width * size.height * 3 / 2) { 255.toByte() }
        // Passes a copy, so drawing the code into frame later cannot change the frame already
        // handed over.
        scanner.onPreviewFrame(frame.copyOf(), camera)
        AppScreen.idle()
        assertTrue("a frame without a code keeps scanning", screen.findFragment(ZXingScannerFragment::class.java) != null)
        // Each dark module sets one luminance byte to 0, the row stride being the preview width;
        // the colour bytes after the luminance plane stay as they were.
        for (y in 0 until size.height) for (x in 0 until size.height) if (code[x, y]) frame[y * size.width + x] = 0
        scanner.onPreviewFrame(frame, camera)
        // The decoded text comes back to the page as evaluated JavaScript that contains it.
        waitFor("the code back on the page", screen) { shadowOf(web).lastEvaluatedJavascript?.contains("PX-2024-0001") == true }
        // The scanner closed once it had delivered the code.
        assertTrue(screen.findFragment(ZXingScannerFragment::class.java) == null)
    }
}
