/*
 * Shows NormalDialog in a Robolectric activity and checks its labels, its confirm and cancel
 * listeners, and when back or an outside touch may close it. show() builds every dialog with the
 * same title, content and two counting listeners, applies the test's own settings last, idles the
 * looper and returns the single BasePopupView of the latest dialog. confirmed and cancelled are
 * fields, so they total the calls of every dialog shown in one test; this is why the second test
 * ends expecting exactly one confirm and no cancel.
 */
package com.pellalix.popup.show_message

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NormalDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private var confirmed = 0
    private var cancelled = 0

    private fun show(configure: NormalDialog.() -> Unit = {}): BasePopupView {
        NormalDialog(activity).apply {
            setTitle("提示")
            setContent("确定要删除吗?")
            setConfirmListener { confirmed++ }
            setCancelListener { cancelled++ }
            // configure runs after the defaults, so whatever a test sets there overrides them.
            configure()
        }.show()
        idle()
        return findAll(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<BasePopupView>().single()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun findAll(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it)) } else emptyList()

    private fun BasePopupView.text(text: String) =
        findAll(this).filterIsInstance<TextView>().single { it.text.toString() == text }

    /**
     * A down and up pair at (1, 1) in the popup's own coordinates, which these tests treat as a
     * touch outside the dialog's content.
     */
    private fun BasePopupView.tapOutside() {
        val time = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    @Test
    fun showsContentAndRunsConfirmAndCancel() {
        val popup = show()
        assertTrue(popup.isShow)
        popup.text("提示")
        popup.text("确定要删除吗?")

        popup.text("确认").performClick()
        idle()
        assertEquals(1, confirmed)
        assertFalse(popup.isShow)

        val second = show()
        second.text("取消").performClick()
        idle()
        assertEquals(1, cancelled)
        assertFalse(second.isShow)
    }

    @Test
    fun backAndOutsideTouchObeyItsSettings() {
        // The locked dialog has to outlast both back and the outside tap; it is then closed
        // through confirm, which is the one confirmation counted at the end of this test.
        val locked = show { setDismissOnBackPress(false); setDismissOnTouchOutside(false); setCentered(true) }
        locked.dialog!!.onBackPressed()
        locked.tapOutside()
        assertTrue(locked.isShow)
        // With setCentered(true) the cancel button is expected to be GONE.
        assertEquals(View.GONE, locked.text("取消").visibility)
        locked.text("确认").performClick()
        idle()

        // With the default settings, back and an outside touch both close the dialog, and neither
        // path calls the cancel listener, so cancelled stays 0.
        val byBack = show()
        byBack.dialog!!.onBackPressed()
        idle()
        assertFalse(byBack.isShow)

        val byTouch = show()
        byTouch.tapOutside()
        assertFalse(byTouch.isShow)
        assertEquals(0, cancelled)
        assertEquals(1, confirmed)
    }
}
