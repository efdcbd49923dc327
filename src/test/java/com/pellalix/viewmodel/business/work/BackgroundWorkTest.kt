/*
 * Checks work the app runs off the main thread while signed in: the splash's preload job, the
 * tracker's batching and user tagging, and the upload worker's handling of bad input. Results come
 * from WorkManager and the gateway rather than from the looper, so the local waitFor polls a
 * condition until it holds or 15 seconds pass. Events are read from the gateway's ubtEvents log
 * and parsed with Gson; the log is shared by the whole class, so tests only count what they add or
 * what matches.
 */
package com.pellalix.viewmodel.business.work

import android.os.Looper
import app.effect.postEvent
import app.session.store.SessionStore
import com.evdalin.partner.AppScreen
import com.evdalin.partner.main.MainActivity
import com.evdalin.partner.splash.SplashActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obrerex.ubt.UbtManger
import com.obrerex.ubt.work.UbtUploadWorker
import com.pellalix.viewmodel.business.model.DynamicConfigModel
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.pellalix.niItem.home_index.HomeIndexFragment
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
import java.time.Duration

/**
 * Background work where the app starts it, against the gateway stand-in, signed in: the splash's
 * PreloadingWork stores the gateway's config, and the tracker's page views and clicks reach the
 * gateway through its upload worker, with the signed-in user the app hands the tracker.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {

    companion object {
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()
    }

    @Before
    fun logIn() = AppScreen.logIn("13800138000")

    @After
    fun logOut() = AppScreen.logOut()

    /**
     * Each round advances Robolectric's main looper by 50 ms and sleeps 20 ms of real time so that
     * worker threads can progress; once 15 s of wall time have passed, the assert fails with the
     * label.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * The WorkInfos tagged with PreloadingWork's class name, fetched by blocking on get().
     */
    private fun preloads() = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        .getWorkInfosByTag(PreloadingWork::class.java.name).get()

    @Test
    fun theSplashPreloadsTheConfigInTheBackground() {
        // Ids of earlier preloads are noted, so only a job this test starts can satisfy the wait.
        val before = preloads().map { it.id }
        // The stored config is reset before the splash runs, so the later check on login_flag
        // reads what the preload stored.
        SessionStore.saveCommonInfo(DynamicConfigModel())
        AppScreen.follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        // The preload is only awaited once the splash's "同意" has been tapped.
        AppScreen.tap("同意")
        waitFor("the preload") { preloads().any { it.id !in before && it.state == WorkInfo.State.SUCCEEDED } }
        assertEquals(1, SessionStore.getCommonInfo()!!.item!!.login_flag)
    }

    /** Page views and tab clicks on the home page go up in batches of ten once ten are waiting. */
    @Test
    fun theTrackerUploadsTheHomePagesViewsAndClicks() {
        val screen = AppScreen.follow(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        (screen as SupportActivity).start(HomeIndexFragment.create3())
        AppScreen.follow(screen)
        // Only records with an actionCode are tracker events; the other records are skipped.
        fun events() = gateway.server.ubtEvents().map { JsonParser.parseString(it).asJsonObject }.filter { it.has("actionCode") }
        // Events an earlier test left waiting may fill a batch: tap on until a batch with the tab clicks goes up.
        var polls = 0
        waitFor("the tab clicks at the gateway") {
            // Every tenth poll taps a tab, cycling through the three: polls++ returns 0 and leaves
            // 1, and 1 / 10 % 3 = 0 picks "女装"; at 10 it leaves 11, which picks "男装"; at 20, "推荐";
            // at 30, "女装" again.
            if (polls++ % 10 == 0) AppScreen.tap(listOf("女装", "男装", "推荐")[polls / 10 % 3])
            events().any { it["actionCode"].asString == "click" && it["properties"].toString().contains("女装") }
        }
        // Events go up only in whole batches of ten, so the count of tracker events at the gateway
        // is a multiple of ten.
        assertEquals(0, events().size % 10)
        assertTrue(events().any { it["actionCode"].asString == "pageview" && it["spm"].asString.endsWith(".3.0.0.0") })
    }

    /** On the app's login status event the tracker opens a session and tags events with the user's ids; logged out, with the aid alone. */
    @Test
    fun theTrackerTagsEventsWithTheSignedInUser() {
        // Saved by the @Before login; its ids are compared with what the tracker sends.
        val user = SessionStore.getAgentLoginInfo()!!
        fun track(): List<JsonObject> {
            // n is taken before the event is posted, so sent() only sees records added in this
            // round.
            val n = gateway.server.ubtEvents().size
            fun sent() = gateway.server.ubtEvents().drop(n).map { JsonParser.parseString(it).asJsonObject }
            postEvent("EVENT_LOGIN_STATUS_CHANGE")
            repeat(10) { UbtManger.sendPageView(3, "home") }
            // Waits for the client record, the one carrying deviceType, and for at least ten
            // tracker events, enough for one full batch of the page views.
            waitFor("the client call and page views") { sent().any { it.has("deviceType") } && sent().count { it.has("actionCode") } >= 10 }
            return sent()
        }
        val signedIn = track()
        assertEquals("partner", signedIn.first { it.has("deviceType") }["appId"].asString)
        val event = signedIn.last { it.has("actionCode") }
        // While signed in, userId, shopId, userType and inviteCode come from the saved login, with
        // agentId sent as a string.
        assertEquals(listOf(user.userId, user.agentId.toString(), user.roleName, user.inviteCode, "1001.3.0.0.0"),
            listOf("userId", "shopId", "userType", "inviteCode", "spm").map { event[it].asString })
        AppScreen.logOut()
        val out = track().last { it.has("actionCode") }
        // After logout, userId and shopId are empty strings and the spm prefix changes.
        assertEquals(listOf("", "", "39003.3.0.0.0"), listOf("userId", "shopId", "spm").map { out[it].asString })
    }

    /** A batch the gateway cannot read fails without a retry and records nothing; a good one is kept. */
    @Test
    fun theUploadWorkerFailsARejectedBatch() {
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        fun upload(msgs: String): WorkInfo.State {
            // The worker takes its batch as a "msgs" string of JSON objects joined by commas.
            val request = OneTimeWorkRequest.Builder(UbtUploadWorker::class.java).setInputData(workDataOf("msgs" to msgs)).build()
            work.enqueue(request)
            waitFor("the upload") { work.getWorkInfoById(request.id).get().state.isFinished }
            return work.getWorkInfoById(request.id).get().state
        }
        val before = gateway.server.ubtEvents().count { "spm" in it }
        // The trailing "{" is what makes this batch unreadable; its first object on its own is
        // valid.
        assertEquals(WorkInfo.State.FAILED, upload("{\"spm\":\"1.0\"},{"))
        assertEquals(before, gateway.server.ubtEvents().count { "spm" in it })
        assertEquals(WorkInfo.State.SUCCEEDED, upload("{\"spm\":\"1.0\"},{\"spm\":\"2.0\"}"))
        // Both objects of the good batch are recorded, so the count grows by exactly two.
        assertEquals(before + 2, gateway.server.ubtEvents().count { "spm" in it })
    }
}
