/*
 * Drives the app's start under Robolectric from the launcher intent. It covers the application's
 * set-up, the first-start consent dialog with its agreement links and two buttons, and the stored
 * consent that sends a later start straight to MainActivity. It also covers the update offer. Each
 * test takes the launched screen from AppScreen and acts on it by visible text, while SessionStore
 * tells whether consent was stored.
 */
package com.evdalin.partner

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.config.AppEnvironment
import app.session.store.SessionStore
import com.alibaba.android.arouter.launcher.ARouter
import com.evdalin.partner.main.MainActivity
import com.evdalin.partner.main.MainFragment
import com.evdalin.partner.splash.SplashActivity
import com.evdalin.partner.web.WebDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    /**
     * A getter, so each read returns Robolectric's application for the running test; the cast
     * holds only when the manifest's application class is MainApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    /**
     * The !! fails the test at once if no launcher activity is declared.
     */
    private fun launcher(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Test
    fun applicationStartsTheAppsParts() {
        assertSame(app, AppEnvironment.getConfig())
        assertEquals("defaultChannel", SessionStore.getAppChannel())
        // A MainFragment coming back for this path shows ARouter was initialised with its route
        // table during application start.
        assertTrue(ARouter.getInstance().build("/main/home/fragment").navigation() is MainFragment)
    }

    @Test
    fun firstStartAsksConsentWhoseLinksOpenTheAgreementsAndDisagreeLeaves() {
        val splash = AppScreen.launch(launcher())
        assertTrue(splash is SplashActivity)
        val links = AppScreen.views(splash).filterIsInstance<TextView>().single { it.text.contains("《服务协议》") }
        // Each ClickableSpan is clicked in turn and nextStartedActivity takes the intent it
        // started, so the list keeps the spans' order.
        val spans = (links.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val opened = spans.map {
            it.onClick(links)
            shadowOf(app).nextStartedActivity
        }
        // distinct() folding to one name means every link opened WebDetailActivity; the url extras
        // must then be the user agreement followed by the privacy agreement.
        assertEquals(listOf(WebDetailActivity::class.java.name), opened.map { it.component!!.className }.distinct())
        assertEquals(listOf(app.userAgreementUrl(), app.privateAgreementUrl()), opened.map { it.getStringExtra("url") })

        AppScreen.tap("不同意")
        assertTrue(splash.isFinishing)
        assertFalse(SessionStore.isUserProtocolAccepted())
    }

    @Test
    fun agreeStoresConsentAndOpensMainAndTheNextStartSkipsTheDialog() {
        AppScreen.launch(launcher())
        AppScreen.tap("同意")
        assertTrue(AppScreen.follow() is MainActivity)
        assertTrue(SessionStore.isUserProtocolAccepted())

        val again = AppScreen.launch(launcher())
        assertTrue(again is MainActivity)
        assertTrue(AppScreen.dialogs().isEmpty())
    }

    @Test
    fun aNewerReleaseIsOfferedThoughItsVersionHasFewerDigits() {
        // the gateway stand-in's latest release is 1.0.0; 0.10.0 is older, though it reads 0100 without its dots
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.10.0"
        val splash = AppScreen.launch(launcher())
        AppScreen.tap("同意")
        // waitFor polls the splash's texts until both buttons of the offer appear, so the version
        // check may answer after the consent tap returns.
        AppScreen.waitFor("the update offer", splash) { it.containsAll(listOf("去更新", "取消")) }
    }
}
