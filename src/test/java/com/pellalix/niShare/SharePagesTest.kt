/*
 * Before each test it grants storage permissions, installs WeChatStandIn and LegacyMediaStore and
 * logs in; after each test it logs out. Each test opens a share route in MainActivity and works
 * the page by tapping labels. Poster lists are read straight from the ShareAggregationAdapter
 * behind the page's recycler_view. The class's own waitFor polls a condition while advancing the
 * main looper, and fails after 15 seconds, listing the texts on screen. Results are checked where
 * they end up: the clipboard, files in the save directory, paths recorded by
 * ShadowMediaScannerConnection, the latest toast, and the requests and intents that WeChatStandIn
 * received.
 */
package com.pellalix.niShare

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import org.junit.ClassRule
import org.robolectric.shadows.ShadowMediaScannerConnection
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.platform.PlatformConfig
import com.evdalin.partner.AppScreen
import com.evdalin.partner.LegacyMediaStore
import com.evdalin.partner.main.MainActivity
import app.settings.pages.ItemSettings
import com.pellalix.niShare.fragment.ItemShareSettingFragment
import com.pellalix.niShare.fragment.ShareAggregationFragment
import com.pellalix.niShare.shareinvite.ShareInviteFragment
import com.pellalix.niShare.shareshop.ShareShopFragment
import com.pellalix.share.ShareAggregateDialog
import com.pellalix.share.ShareInviteCodeDialog
import com.pellalix.share.view.share.ShareType
import com.teldavio.nideextension.mojito.showMojito
import app.media.preview.core.MediaPreviewListener
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.pellalix.niShare.fragment.adapter.ShareAggregationAdapter
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import wechat.WeChatStandIn
import java.io.File
import java.time.Duration

/**
 * The share pages as a signed-in shop owner uses them, against the gateway stand-in, with WeChat
 * played by its stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SharePagesTest {

    /**
     * A class rule is applied once around all the tests, so they share one gateway.
     */
    companion object {
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()
    }

    /**
     * Assigned anew in every logIn, so received() and shared() are read from the instance
     * installed for the current test.
     */
    private lateinit var wechat: WeChatStandIn

    @Before
    fun logIn() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Grants both storage permissions up front, because poster downloads write image files.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        wechat = WeChatStandIn.install(app)
        LegacyMediaStore.install()
        AppScreen.logIn("13800138000")
    }

    @After
    fun logOut() = AppScreen.logOut()

    /** Opens [route] the way MainActivity opens its Schema_Url extra. */
    private fun open(route: String): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("Schema_Url", route)
        return AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
    }

    /**
     * Takes the last fragment of type T that still has a view, which is the newest live page of
     * that kind; it is null when there is none, and posters then returns an empty list.
     */
    private inline fun <reified T : Fragment> page(screen: Activity): T? =
        (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.view != null }

    /**
     * Each round advances the main looper by 50 ms of virtual time and then sleeps 20 ms of real
     * time, so work running off the main thread can progress. The 15 s deadline is measured on the
     * wall clock, and the failure message lists the texts on screen.
     */
    private fun waitFor(what: String, activity: Activity, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out waiting for $what; shown: ${AppScreen.texts(activity)}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * The adapter's data are the poster URL strings; the result is an empty list when the page,
     * its view, the recycler or a ShareAggregationAdapter is missing.
     */
    private fun posters(page: Fragment?): List<String> =
        (page?.view?.findViewById<RecyclerView>(com.pellalix.nishare.R.id.recycler_view)?.adapter as? ShareAggregationAdapter)?.data?.toList().orEmpty()

    /**
     * Returns the text of the primary clip's first item, or an empty string when the clipboard
     * holds nothing.
     */
    private fun clipboard(): String =
        (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .primaryClip?.getItemAt(0)?.text?.toString().orEmpty()

    @Test
    fun anActivityLinksPostersAreSharedCopiedSavedAndSentToWeChat() {
        // an H5 link to the old share path, as the app's pages hand it to the router
        val screen = open("http://127.0.0.1:${gateway.port()}/share/index?activityId=a1&isActivity=true")
        // A lambda, so that every read looks up the current fragment instead of one captured
        // before the page existed.
        val page = { page<ShareAggregationFragment>(screen) }
        waitFor("the gateway's five activity posters", screen) { posters(page()).size == 5 }
        val shown = posters(page())
        assertTrue(shown.all { it.contains("a1") })

        AppScreen.tap("隐藏二维码")
        // Waits until the list has changed from shown, not just for five posters, because the old
        // five would satisfy the size check straight away.
        waitFor("posters without the QR code", screen) { posters(page()).size == 5 && posters(page()) != shown }
        assertTrue(posters(page()).all { it.contains("-noqr") })

        AppScreen.tap("复制链接")
        waitFor("the link on the clipboard", screen) { clipboard().contains("/app/share.html?activityId=a1") }

        // The first tap opens the poster sheet and the second saves; the save is checked by the
        // toast and by a non-empty PNG in FileSaver.directory.
        AppScreen.tap("分享海报")
        AppScreen.tap("下载海报")
        waitFor("the poster saved as a PNG", screen) { ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }
        val album = File(app.clipboard.FileSaver.directory)
        assertTrue(album.listFiles().orEmpty().any { it.name.endsWith(".png") && it.length() > 0 })

        AppScreen.tap("分享海报")
        // Sending to a friend or group produces a session-scene request whose image path must
        // point to a non-empty file.
        AppScreen.tap("微信好友/群")
        waitFor("WeChat to receive the poster", screen) { wechat.received().isNotEmpty() }
        val sent = wechat.received().single() as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene)
        assertTrue(File((sent.message.mediaObject as WXImageObject).imagePath).length() > 0)

        AppScreen.tap("小程序分享")
        AppScreen.tap("分享小程序")
        // The count waited for is two because the poster request sent earlier is still in
        // received().
        waitFor("WeChat to receive the mini-program card", screen) { wechat.received().size == 2 }
        val card = (wechat.received().last() as SendMessageToWX.Req).message
        assertTrue((card.mediaObject as WXMiniProgramObject).path.contains("a=a1"))
        assertTrue(card.thumbData.isNotEmpty())
    }

    @Test
    fun anUnknownActivityShowsTheGatewaysMessage() {
        // For an unknown activity id, the gateway's refusal appears as a toast and no posters are
        // loaded.
        val screen = open("/share/activity?activityId=a999")
        waitFor("the gateway's refusal", screen) { ShadowToast.getTextOfLatestToast() == "活动不存在" }
        assertTrue(posters(page<ShareAggregationFragment>(screen)).isEmpty())
    }

    @Test
    fun theInvitePageSendsItsMiniProgramLinkAndTheShopPageCopiesItsLink() {
        val screen = open("/share/invite")
        waitFor("the invite poster", screen) { posters(page<ShareInviteFragment>(screen)).size == 1 }
        AppScreen.tap("分享邀请链接")
        waitFor("WeChat to receive the invite", screen) { wechat.received().isNotEmpty() }
        val mini = (wechat.received().single() as SendMessageToWX.Req).message.mediaObject as WXMiniProgramObject
        // The message argument prints the actual value when the check fails; the mini-program name
        // must begin with the configured wxUserName.
        assertTrue(mini.userName, mini.userName.startsWith(PlatformConfig.getCurrent().wxUserName!!))
        assertTrue(mini.path, mini.path.startsWith("pages/goods/detail"))

        (screen as MainActivity).handleIntent(Intent().putExtra("Schema_Url", "/share/shop"))
        waitFor("the shop posters", screen) { posters(page<ShareShopFragment>(screen)).size == 3 }
        AppScreen.tap("复制链接")
        waitFor("the shop link on the clipboard", screen) { clipboard().contains("/app/shop.html?u=") }
    }

    @Test
    fun nineOfAnActivitysItemsArePickedTheirPostersSavedAndTheNextOnesSentToWeChat() {
        // With itemCount=11 only the first nine are picked, because the counter reads picked/9
        // against a total of 11.
        val screen = open("/share/item_list?activityId=a4&itemCount=11")
        waitFor("the first nine of eleven picked", screen) { AppScreen.texts(screen).contains("勾选(9/9)，共11款") }
        // Scrolls so that an item past the ninth can be tapped; while nine are picked, tapping it
        // only raises the toast.
        AppScreen.scroll()
        AppScreen.tap("小象 宝宝辅食碗套装")
        assertEquals("不能分享超过九张", ShadowToast.getTextOfLatestToast())
        assertTrue(AppScreen.texts(screen).contains("勾选(9/9)，共11款"))

        AppScreen.tap("批量下载")
        val progress = mutableSetOf<String>()
        // The "n / 9" progress text is gone once saving ends, so it is collected on every poll
        // instead of being read at the end.
        waitFor("nine posters saved", screen) {
            progress += AppScreen.texts(screen).filter { it.matches(Regex("\\d / 9")) }
            ShadowToast.getTextOfLatestToast() == "已生成图片并保存到本地"
        }
        assertTrue(progress.toString(), progress.isNotEmpty())
        val saved = ShadowMediaScannerConnection.getSavedPaths().map { File(it) }
        assertEquals(9, saved.size)
        assertTrue(saved.all { it.name.endsWith(".png") && it.length() > 0 })
        // After the nine posters are saved they are unpicked and the remaining ones picked: 11 − 9
        // = 2.
        waitFor("the two left picked", screen) { AppScreen.texts(screen).contains("勾选(2/9)，共11款") }

        AppScreen.tap("批量转发")
        var chooser: Intent? = null
        // The chooser is the next activity started for result, and the actual send intent travels
        // inside it as EXTRA_INTENT.
        waitFor("the share chooser", screen) { chooser = shadowOf(screen).nextStartedActivityForResult?.intent; chooser != null }
        // the user picks WeChat's 发送给朋友 in the chooser
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.setComponent(ComponentName(WeChatStandIn.PACKAGE, "com.tencent.mm.ui.tools.ShareImgUI"))
        screen.startActivity(send)
        assertEquals(2, wechat.shared().single().getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
        // all eleven forwarded: nothing left to pick, and a share of nothing is refused
        waitFor("none left picked", screen) { AppScreen.texts(screen).contains("勾选(0/9)，共11款") }
        AppScreen.tap("批量转发")
        assertEquals("请至少选择一个商品", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun forwardSettingsAreSavedAndReadBackByThePostersOfThePickedItems() {
        val screen = open("/share/item_list?activityId=a1&itemCount=2")
        waitFor("the picked items", screen) { AppScreen.texts(screen).contains("勾选(2/9)，共2款") }
        AppScreen.tap("转发设置")
        // The settings page opens on the first picked item, with five posters.
        waitFor("the first item's posters", screen) { posters(page<ItemShareSettingFragment>(screen)).size == 5 }
        AppScreen.tap("小程序分享")
        AppScreen.tap("隐藏二维码")
        waitFor("posters without the QR code", screen) { posters(page<ItemShareSettingFragment>(screen)).run { size == 5 && all { it.contains("-noqr") } } }
        screen.onBackPressed()
        // Lets queued work finish after going back, and only then reads ItemSettings.
        AppScreen.idle()
        assertEquals(1, ItemSettings.selectedCount)

        AppScreen.tap("批量下载")
        waitFor("two posters saved", screen) { ShadowToast.getTextOfLatestToast() == "已生成图片并保存到本地" }
        // Every saved path carries -noqr, which shows the batch download used the setting stored
        // for the item.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().all { it.contains("-noqr") })

        AppScreen.tap("转发设置")
        // Reopening the settings shows -noqr posters again, so the stored choice is read back.
        waitFor("the saved settings read back", screen) { posters(page<ItemShareSettingFragment>(screen)).run { size == 5 && all { it.contains("-noqr") } } }
    }

    @Test
    fun theShareSheetsOtherPagesOpenReachWeChat() {
        val screen = open("/share/shop")
        val base = "http://127.0.0.1:${gateway.port()}"
        // The dialog is built directly with a web URL, a mini-program path, a title, a subtitle
        // and an image; the Moments target sends a webpage request in the timeline scene.
        ShareAggregateDialog(screen, ShareType.AGGREGATE)
            .setUrls("$base/app/share.html?activityId=a3", "pages/activity/index?a=a3")
            .setShareParams("青禾美妆 护肤专场", "满99减10", "$base/img/logo.png")
            .show()
        AppScreen.idle()
        AppScreen.tap("微信朋友圈")
        waitFor("WeChat to receive the page", screen) { wechat.received().isNotEmpty() }
        val page = wechat.received().single() as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, page.scene)
        assertEquals("$base/app/share.html?activityId=a3", (page.message.mediaObject as WXWebpageObject).webpageUrl)

        var saved = false
        // The lambda is the dialog's save callback, and it is checked right after the tap with no
        // waiting, so the download tap has to call it synchronously.
        ShareInviteCodeDialog(screen, "$base/img/qrcode-invite.png") { saved = true }.show2()
        AppScreen.idle()
        AppScreen.tap("下载邀请码")
        assertTrue(saved)

        var downloaded = -1
        // Opens a preview of two images at index 1; tapping download must report position 1, the
        // image on screen.
        screen.findViewById<android.view.View>(android.R.id.content).showMojito(listOf("$base/img/a.png", "$base/img/b.png"), listOf("$base/img/a.png", "$base/img/b.png"), 1,
            object : MediaPreviewListener {
                override fun onPageChanged(position: Int, total: Int) {}
                override fun onDownload(context: Context, position: Int) { downloaded = position }
            }, showShare = true)
        AppScreen.idle()
        AppScreen.tap("下载")
        waitFor("the preview's download of the shown image", screen) { downloaded == 1 }
    }
}
