/*
 * Checks that a NiFragment page started on a CommonActivity goes on top of the back stack, takes
 * the support-visibility callbacks from the page below it, and leaves on back only when its own
 * onBackPressedSupport returns false. HostActivity loads HomePage as the root into a FrameLayout
 * and counts back presses that arrive while at most one back-stack entry is left. HomePage records
 * its visibility and whether it keeps back; DetailPage reuses both. The test starts DetailPage and
 * presses back three times, idling the main looper between steps so fragment transactions and
 * animations settle before each assertion.
 */
package com.evdalin.common.base

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentNavigationTest {

    class HostActivity : CommonActivity() {
        /**
         * Back presses that reached the activity with only the root fragment left; the last test
         * step expects exactly one and then an activity that is finishing.
         */
        var exitPressed = 0

        override fun onCreateFragmentAnimator(): FragmentAnimator = DefaultHorizontalAnimator()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The container needs the android.R.id.primary id so that loadRootFragment on the next
            // line has a view to place HomePage into.
            setContentView(FrameLayout(this).apply { id = android.R.id.primary })
            loadRootFragment(android.R.id.primary, HomePage())
        }

        override fun onBackPressedSupport() {
            // Read before super runs, so the count reflects the stack as the press arrived: with
            // HomePage alone it is 1, with DetailPage on top it is 2.
            if (supportFragmentManager.backStackEntryCount <= 1) exitPressed++
            super.onBackPressedSupport()
        }
    }

    open class HomePage : NiFragment() {
        var visible = false
        /**
         * Returned from onBackPressedSupport; DetailPage switches it between presses to keep or
         * release the page.
         */
        var keepBack = false

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)

        override fun onSupportVisible() {
            visible = true
        }

        override fun onSupportInvisible() {
            visible = false
        }

        /**
         * true means the fragment handled back itself, so the activity leaves the stack as it is.
         */
        override fun onBackPressedSupport(): Boolean = keepBack
    }

    class DetailPage : HomePage()

    @Before
    fun initRouter() {
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Moves the main looper's clock one second on, so queued fragment transactions and the
     * horizontal animator's delayed work all run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun routeOpensOnTopAndBackPopsIt() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val home = activity.findFragment(HomePage::class.java)!!
        assertTrue(home.visible)

        val detail = DetailPage().apply { keepBack = true }
        activity.start(detail)
        idle()
        // The root HomePage plus DetailPage give two entries.
        assertEquals(2, activity.supportFragmentManager.backStackEntryCount)
        assertSame(detail, activity.findFragment(DetailPage::class.java))
        assertTrue(detail.visible)
        // Starting DetailPage on top sent HomePage its onSupportInvisible.
        assertFalse(home.visible)

        // back goes to the top fragment first, which keeps it
        activity.onBackPressed()
        idle()
        // DetailPage returned true, so the press stopped at it and nothing was popped.
        assertTrue(detail.isAdded)

        detail.keepBack = false
        activity.onBackPressed()
        idle()
        assertFalse(detail.isAdded)
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(home.visible)
        // The press that popped DetailPage arrived with two entries, so the counter was not
        // touched.
        assertEquals(0, activity.exitPressed)

        // With only HomePage left, the press is counted and passed to the base class; no idle is
        // needed before reading isFinishing.
        activity.onBackPressed()
        assertEquals(1, activity.exitPressed)
        assertTrue(activity.isFinishing)
    }
}
