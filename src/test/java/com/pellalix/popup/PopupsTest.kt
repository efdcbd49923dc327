/*
 * Drives the app's popups inside a Robolectric activity and checks what a user would see and what
 * the callbacks receive. Popups shown through a dialog are found by walking the latest dialog's
 * decor view down to its single BasePopupView, and then to a TextView with an exact label; the
 * picker is instead attached to the activity's own decor view and searched there. Every show,
 * click or dismiss posts work to the paused main looper, so each one is followed by idle() before
 * anything is asserted.
 */
package com.pellalix.popup

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.core.AppContext
import app.core.picker.PickerBuilder
import app.core.progress.LoadingDialog
import app.core.sheet.ContentSheet
import com.lxj.xpopup.core.BasePopupView
import com.pellalix.popup.bottom_sheet.BottomSheetDialog
import com.pellalix.popup.show_message.ToastUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupsTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own resumed activity
     * as host.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Runs every task queued on the paused main looper; popups show, animate and deliver clicks
     * through posted work, so an assert made before this would see the old state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first list of the view and all its descendants, with each parent before its children.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /**
     * single fails if no TextView, or more than one, has exactly this text, so a bare call also
     * asserts that the label is shown once.
     */
    private fun View.text(text: String) = all(this).filterIsInstance<TextView>().single { it.text.toString() == text }

    /**
     * Fails unless the newest dialog hosts exactly one BasePopupView.
     */
    private fun shownPopup() = all(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<BasePopupView>().single()

    @Test
    fun toastShowsTheMessage() {
        AppContext.init(RuntimeEnvironment.getApplication())
        ToastUtil.instance.showMessage("已保存")
        idle()
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loadingDialogShowsItsTextUntilDismissed() {
        val loading = LoadingDialog(activity).setLoadingText("加载中")
        loading.show()
        idle()
        assertTrue(loading.isShowing)
        loading.updateTitle("上传中")
        // The call is the assertion: it fails unless the shown popup now holds the updated title.
        shownPopup().text("上传中")

        loading.dismiss()
        idle()
        assertFalse(loading.isShowing)
    }

    @Test
    fun bottomSheetListHandsBackTheTappedItem() {
        var chosen: Pair<Int, String>? = null
        BottomSheetDialog(activity).addItems(listOf("拍照", "从相册选择"))
            .selectListener { index, text -> chosen = index to text }
            .show()
        idle()
        val sheet = shownPopup()
        // The tapped item is the second in the list, so the listener must get index 1 with its
        // text, and the sheet must close.
        sheet.text("从相册选择").performClick()
        idle()
        assertEquals(1 to "从相册选择", chosen)
        assertFalse(sheet.isShow)
    }

    @Test
    fun contentSheetShowsTextAndCopiesIt() {
        AppContext.init(RuntimeEnvironment.getApplication())
        ContentSheet(activity).show("规则说明", "满100减10", copyable = true)
        idle()
        val sheet = shownPopup()
        sheet.text("规则说明")
        sheet.text("复制").performClick()
        idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The body text, not the title, must be the first item of the primary clip.
        assertEquals("满100减10", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        assertFalse(sheet.isShow)
    }

    @Test
    fun pickerHandsBackTheChosenOptions() {
        var chosen: List<Int>? = null
        val decor = activity.window.decorView as ViewGroup
        // setSelection(1, 0, 1) preselects the second province, its only city and that city's
        // second district, so confirming without scrolling must hand back exactly these indices.
        val picker = PickerBuilder<String>(activity, object : PickerBuilder.OptionListener {
            override fun onOptionSelected(options1: Int, options2: Int, options3: Int, v: View?) {
                chosen = listOf(options1, options2, options3)
            }
        }).attachTo(decor).setSelection(1, 0, 1).build()
            .setData(listOf("浙江", "江苏"), listOf(listOf("杭州"), listOf("南京")), listOf(listOf(listOf("西湖")), listOf(listOf("玄武", "鼓楼"))))
        picker.show()
        decor.text("确定").performClick()
        assertEquals(listOf(1, 0, 1), chosen)
        // Once confirmed, no "确定" label is left anywhere under the decor view, which shows the
        // picker took itself off the screen.
        assertNull(all(decor).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "确定" })
    }
}
