/*
 * Exercises StateView's load-failed and empty variants on a plain FrameLayout. The failed one,
 * built through the factory with a retry lambda, attaches as the page's child, shows its message,
 * calls the lambda on its reload button and removes itself again on detach; the empty one shows
 * its own message with the button gone.
 */
package com.evdalin.common.view

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StateViewTest {
    /**
     * A set-up activity gives the views a themed context; JUnit makes a new test instance per
     * method, so each test gets its own.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun errorStateCoversThePageAndItsReloadButtonCallsBack() {
        val page = FrameLayout(activity)
        var retried = 0
        val state = StateView.factory.createLoadFailed(activity) { retried++ }
        state.attachTo(page)
        assertSame(page, state.parent)
        assertEquals("加载失败，请重新加载~", state.binding.tvInfo.text.toString())

        state.binding.btnLoad.performClick()
        assertEquals(1, retried)

        state.detach()
        assertNull(state.parent)
        // detach left no view behind in the page.
        assertEquals(0, page.childCount)
    }

    @Test
    fun emptyStateHasNoReloadButton() {
        val state = StateView.createEmpty(activity)
        assertEquals("暂无数据", state.binding.tvInfo.text.toString())
        assertEquals(View.GONE, state.binding.btnLoad.visibility)
    }
}
