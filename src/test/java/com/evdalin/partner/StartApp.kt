/*
 * Runs the app from its launcher intent under Robolectric with native graphics, scripted by system
 * properties, and holds AppScreen, the driver the other tests use too. The start test launches,
 * then for each step calls one AppScreen action and follow, which idles the looper and builds any
 * activity the app started, keeping the top one in last and the unfinished ones beneath it in
 * below. Each action looks for its target among the shown views of the activity's window and then
 * of its dialogs, polling for up to 15 seconds. launch or follow must run first, since tap, type
 * and scroll read last.
 */
package com.evdalin.partner

import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.shield.router.Router
import app.api.business.LoginRepository
import app.platform.PlatformConfig
import app.session.store.SessionStore
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.repository.http.Http
import gateway.GatewayServer
import kotlinx.coroutines.runBlocking
import org.junit.Test
import wechat.WeChatStandIn
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URI
import java.time.Duration

/**
 * The start command (see README): runs the app under Robolectric from the manifest's launcher
 * activity against the gateway stand-in (on the free port the build reserves), follows the activities it
 * starts, runs the steps given in -Dtap (comma-separated, or split by -Dsep, in order, each waiting for
 * the view it names): `text` taps the view showing it (or the link inside a text reading it), `#name`
 * the view whose resource id is name, `field=value` types value into the field whose hint or current
 * text is field, `@scroll` scrolls the shown list down a screen, `@back` presses back (on a dialog first), `@route=PATH` opens PATH from the shown page; opens -Droute the way MainActivity does (its
 * Schema_Url extra), then prints the texts on the screen and the last toast, says when the top
 * activity has finished, and saves a PNG of it (-Dshot, default target/screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // WeChatStandIn records what the app hands to it; its lists are printed after the steps.
        val wechat = WeChatStandIn.install(app)
        // Installed before launch so the app's first media-store calls already reach it.
        LegacyMediaStore.install()
        // the user allows what the app asks for (the permission prompts can't be answered here)
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty())
        // The manifest's launcher intent; the !! stops the run at once if the package declares
        // none.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // An empty -Droute counts as absent, so no Schema_Url extra is added.
        System.getProperty("route")?.takeIf { it.isNotEmpty() }?.let { launcher.putExtra("Schema_Url", it) }
        var top = AppScreen.launch(launcher)
        // Split by -Dsep or by commas, with empty pieces dropped: "a,,b," gives the steps a and b.
        System.getProperty("tap")?.split(System.getProperty("sep") ?: ",")?.filter { it.isNotEmpty() }?.forEach { step ->
            println("step: $step")
            // "@route=" is tested before the general "=" case because the route step also contains
            // "="; any other step with "=" is typed, never tapped.
            when {
                step == "@scroll" -> AppScreen.scroll()
                step == "@back" -> AppScreen.back(top)
                // substringAfter takes everything after the first "=", so "@route=/x?a=1" opens
                // "/x?a=1".
                step.startsWith("@route=") -> Router.openInActivity(top, step.substringAfter("="))
                "=" in step -> AppScreen.type(step.substringBefore("="), step.substringAfter("="))
                else -> AppScreen.tap(step)
            }
            // Without an argument follow goes on from last, which the launch or the previous step
            // set, so activities the step started are picked up.
            top = AppScreen.follow()
            // Only reported; the remaining steps still run against the finished activity.
            if (top.isFinishing) println("finished: ${top.javaClass.name} (the app closed)")
        }
        val lines = AppScreen.texts(top)
        println("screen: ${top.javaClass.name}")
        lines.forEach { println("  $it") }
        ShadowToast.getTextOfLatestToast()?.let { println("  toast: $it") }
        (wechat.received() + wechat.shared()).forEach { println("  WeChat took: ${(it as? com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req)?.message?.mediaObject?.javaClass?.simpleName ?: it}") }
        // A relative path resolves against the working directory of the test run.
        val shot = File(System.getProperty("shot") ?: "target/screen.png")
        AppScreen.save(top, shot)
        println("saved: ${shot.absolutePath}")
    }

}

/**
 * Drives the app's screens as a user would: launches activities, follows the ones they start, taps
 * texts, reads and draws what shows (activity and dialogs).
 */
object AppScreen {

    /** Starts the gateway stand-in once, on the port of the gateway.url setting (pom.xml). */
    fun gateway() {
        // The flag lives in the JVM's system properties, so every later call finds it set and the
        // server is started once; the port comes from the gateway.url URL.
        if (System.getProperty("gateway.started") == null) {
            System.setProperty("gateway.started", "yes")
            GatewayServer.start(URI(System.getProperty("gateway.url")).port)
        }
    }

    /** Runs the app until [shown] holds for the texts on [activity] (15 s at most) and returns them. */
    fun waitFor(what: String, activity: Activity, shown: (List<String>) -> Boolean): List<String> {
        // A deadline in wall-clock time; the condition is checked before each wait, so one that
        // already holds returns at once.
        val end = System.currentTimeMillis() + 15_000
        while (!shown(texts(activity))) {
            // On timeout the failure carries the texts shown and the latest toast.
            assertTrue("timed out waiting for $what; shown: ${texts(activity)}, toast: ${ShadowToast.getTextOfLatestToast()}",
                System.currentTimeMillis() < end)
            // Each round moves the main looper's clock 50 ms and sleeps 20 ms of real time, so
            // work on other threads can post its results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return texts(activity)
    }

    /** A test class's own gateway stand-in (fresh data), the app's gateway.url while the class runs. */
    class OwnGateway : ExternalResource() {
        /**
         * Set in before and replaced in restart; read by port, smsLog and after.
         */
        lateinit var server: GatewayServer
        /**
         * Read when the rule object is built, before before changes it, so after can put the old
         * value back.
         */
        private val setting = System.getProperty("gateway.url")

        fun port() = server.port()

        fun smsLog(): List<String> = server.smsLog()

        /** A new stand-in on the same port, with the seed's data again. */
        fun restart() {
            server.stop()
            // Reusing the port keeps gateway.url, and so the app's setting, valid for the new
            // server.
            server = GatewayServer.start(port())
        }

        override fun before() {
            // Port 0 lets the system choose a free port, which port() then reads back from the
            // server.
            server = GatewayServer.start(0)
            // Points the app's gateway setting at this class's server for as long as the class
            // runs.
            System.setProperty("gateway.url", "http://127.0.0.1:${port()}")
        }

        override fun after() {
            server.stop()
            System.setProperty("gateway.url", setting)
        }
    }

    /** Logs [phone] in by SMS code as the login pages do, on the first platform the gateway (gateway.url) offers. */
    fun logIn(phone: String) = runBlocking {
        // A code already set in gateway.smsCode is kept and used; otherwise a fixed code is set
        // while the code is sent, cleared again, and the same fixed value is then checked.
        val given = System.getProperty("gateway.smsCode")
        System.setProperty("gateway.smsCode", "246810")
        LoginRepository.sendVerificationCode(phone)
        if (given == null) System.clearProperty("gateway.smsCode")
        // Uses the first platform the check returns; the result and its list must be non-null or
        // the !! throws.
        val platform = LoginRepository.checkVerificationCode(phone, given ?: "246810").result!!.list!!.first()
        PlatformConfig.setCurrent(platform)
        // The agent login from switchLogin is stored first, then the token fetched with it, then
        // Http.reset drops the client, as logOut also does.
        SessionStore.saveAgentLogin(LoginRepository.switchLogin(phone, platform.source!!).result!!)
        SessionStore.saveJwtToken(UserCenterApi.getToken().result!!)
        Http.reset()
    }

    /** Forgets the login and the HTTP client that carried it. */
    fun logOut() {
        SessionStore.clearLoginData()
        Http.reset()
    }

    fun launch(intent: Intent): Activity {
        gateway()
        // The intent must name a component; its class is loaded and the activity taken through
        // create, start and resume by setup.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return follow(Robolectric.buildActivity(cls, intent).setup().get())
    }

    /** Lets the app's work finish, then goes on to the activity it started last, if any. */
    fun follow(from: Activity = last ?: error("no activity")): Activity {
        var top = from
        // Forty rounds, each taking at most one started intent; each idle sleeps 50 ms, so follow
        // always takes at least two seconds of real time.
        repeat(40) {
            idle()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            // Only intents for this package become activities; the current top is kept in below
            // unless it is finishing.
            if (next?.component != null && next.component!!.packageName == top.packageName) {
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                // A finishing activity is never pushed, so follow never returns to it.
                if (!top.isFinishing) below += top
                top = Robolectric.buildActivity(cls, next).setup().get()
            } else if (next != null) {
                // An intent for another app is only printed; a wrapped target in EXTRA_INTENT, as
                // a chooser carries it, is printed with it.
                println("  handed outside the app: $next${next.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.let { " with $it" } ?: ""}")
            } else if (top.isFinishing && below.isNotEmpty()) {
                // Nothing new started and the top is finishing, so the newest unfinished activity
                // below becomes the top again.
                top = below.removeAt(below.size - 1) // back to the activity below the one that finished
            }
        }
        // last is what tap, type, scroll and an argument-less follow work on.
        last = top
        return top
    }

    /** Runs the main looper's due work, lets background work land, and moves the clock 50 ms on. */
    fun idle() {
        // First runs what is already due, then sleeps so background threads can post, then moves
        // the clock 50 ms and runs what became due.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * Every dialog Robolectric saw shown, narrowed to those still showing.
     */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The shown dialogs of [activity] (an activity started over another hides the dialogs below). */
    private fun dialogsOf(activity: Activity) = dialogs().filter { activityOf(it.context).let { o -> o == null || o == activity } }

    /**
     * Unwraps ContextWrapper layers, such as a dialog's themed context, until an Activity turns
     * up; null when the chain ends without one.
     */
    private fun activityOf(context: Context?): Activity? = context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { activityOf(it) }

    private fun roots(activity: Activity): List<View> =
        listOf(activity.window.decorView) + dialogsOf(activity).mapNotNull { it.window?.decorView }

    /** The shown views, the activity's and then the dialogs', in drawing order. */
    fun views(activity: Activity): List<View> = roots(activity).flatMap { shown(it) }

    /**
     * A view that is not shown drops its whole subtree; a ViewGroup lists itself before its
     * children, so the order is parent first, depth first.
     */
    private fun shown(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOf(view)
    }

    /**
     * Blank texts are dropped; an EditText is a TextView, so typed text appears too.
     */
    fun texts(activity: Activity): List<String> =
        views(activity).filterIsInstance<TextView>().mapNotNull { it.text?.toString()?.takeIf { t -> t.isNotBlank() } }

    /**
     * Clicks the shown view whose text is [text], else the link inside a text that reads [text], or
     * with `#name` the view whose resource id is name (or its clickable parent), the dialogs' first.
     */
    fun tap(text: String) {
        // Used only for a "#name" step.
        val id = text.removePrefix("#")
        // Later views draw over earlier ones and dialogs come after the activity, so the last
        // match is taken, a dialog's first.
        val target = find("\"$text\"") { views ->
            // of several with the id, the one on the screen (a pager's neighbour pages are laid out beside it)
            if (text.startsWith("#")) views.filter { it.id != View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == id }
                .let { l -> l.lastOrNull { it.getGlobalVisibleRect(Rect()) } ?: l.lastOrNull() }
            else views.lastOrNull { it is TextView && it.text?.toString() == text } ?: views.lastOrNull { it is TextView && linkIn(it, text) != null }
        }
        // Found again on the target: an exact text match with no link of that text gives null and
        // takes the ordinary click path.
        val link = (target as? TextView)?.let { linkIn(it, text) }
        if (link != null) link.onClick(target) else {
            var view: View? = target
            // Climbs to the nearest clickable ancestor, for example a row around a label; when
            // there is none, nothing is clicked.
            while (view != null && !view.isClickable) view = view.parent as? View
            view?.performClick()
        }
        idle()
    }

    /** The link (clickable span) inside [view]'s text that reads [text]. */
    private fun linkIn(view: TextView, text: String): ClickableSpan? = (view.text as? Spanned)?.let { s ->
        s.getSpans(0, s.length, ClickableSpan::class.java).firstOrNull { s.subSequence(s.getSpanStart(it), s.getSpanEnd(it)).toString() == text }
    }

    /** Presses back where a device would: on the shown dialog first (it closes as its settings allow), else on [top]. */
    fun back(top: Activity) {
        // The last shown dialog of top is the topmost; Dialog.onBackPressed returns Unit, so top
        // gets the press only when there is no dialog.
        dialogsOf(top).lastOrNull()?.onBackPressed() ?: top.onBackPressed()
        idle()
    }

    /** Waits (15 s at most) until [pick] finds a view among the shown ones. */
    private fun <T> find(what: String, pick: (List<View>) -> T?): T {
        // Searches the views of last, not of an activity passed in, and tries pick before checking
        // the deadline, so a match present at the deadline still wins.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            pick(views(last ?: error("no activity")))?.let { return it }
            // check throws IllegalStateException naming what was looked for.
            check(System.currentTimeMillis() < end) { "no view shows $what" }
            idle()
        }
    }

    /** Types [value] into the shown field whose hint or current text is [field]. */
    fun type(field: String, value: String) {
        // Of several matching fields the last shown one wins; a field already holding the text
        // field also matches.
        val edit = find("field \"$field\"") { views ->
            views.filterIsInstance<EditText>().lastOrNull { it.hint?.toString() == field || it.text?.toString() == field }
        }
        // Focus comes first so focus listeners run as they would for a user; setText then replaces
        // the whole content.
        edit.requestFocus()
        edit.setText(value)
        idle()
    }

    /** Scrolls the last shown list (or scroll view) that can go further down by its height. */
    fun scroll() {
        val lists = views(last ?: error("no activity"))
            .filter { it is RecyclerView || it is AbsListView || it is ScrollView || it is NestedScrollView }
        // Prefers the last list that can still move down; if none can, the last list is scrolled
        // anyway.
        val list = lists.lastOrNull { it.canScrollVertically(1) } ?: lists.lastOrNull() ?: error("no list shows")
        // One list height is one screen of the list.
        list.scrollBy(0, list.height)
        idle()
    }

    /**
     * Top activity from the latest launch or follow.
     */
    private var last: Activity? = null
    /**
     * Unfinished activities under the top, newest last; follow pushes onto it and pops from its
     * end.
     */
    private val below = mutableListOf<Activity>()

    fun save(activity: Activity, file: File) {
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps the size valid when the window is not laid out yet, since
        // createBitmap refuses a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        dialogsOf(activity).mapNotNull { it.window?.decorView }.forEach { d ->
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate(((root.width - d.width) / 2).toFloat(), ((root.height - d.height) / 2).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        // Creates missing directories such as target before writing.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
