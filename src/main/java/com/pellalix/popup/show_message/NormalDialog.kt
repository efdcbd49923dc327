/*
 * Wraps an XPopup confirm dialog in a chainable builder where each setter stores a title, content,
 * button labels, listeners or flags and returns the same instance. The String overloads wrap their
 * text in a span with a fixed color and size, then pass it to the SpannableStringBuilder
 * overloads. show or showConfirmPopup hands the stored values to asConfirm, so settings made after
 * that call do not reach the built popup. Button clicks pass the user listener to
 * popupView.dismissWith, and the dialog's own dismiss listener calls dismiss, which detaches the
 * popup from the activity lifecycle and destroys it.
 */
package com.pellalix.popup.show_message

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.pellalix.popup.R
import me.gujun.android.span.span

class NormalDialog(context: Context) {
    /**
     * One builder serves every show call on this instance, so each call overwrites the callback
     * and flags set by the previous one; corners are rounded to 10dp.
     */
    private val builder = XPopup.Builder(context).apply {
        borderRadius(DimenUtils.dp2px(10f).toFloat())
    }
    /**
     * Null until a show method has assigned it; every click handler and dismiss reach it through
     * ?. and do nothing while it is null.
     */
    private var popupView: BasePopupView? = null
    /**
     * Empty defaults keep the text handed to asConfirm non-null when setTitle or setContent is
     * never called.
     */
    private var titleText: SpannableStringBuilder = SpannableStringBuilder("")
    private var contentText: SpannableStringBuilder = SpannableStringBuilder("")
    /**
     * Default cancel label carries only a color and no textSize, unlike the 16sp that
     * setCancelBtnText(String) applies.
     */
    private var mCancelBtnText: SpannableStringBuilder = span {
        span("取消") {
            textColor = ColorResources.getColor(R.color.colorCCCCCC)
        }
    }.apply { build() }
    private var mConfirmBtnText: SpannableStringBuilder = span {
        span("确认") {
            textColor = ColorResources.getColor(R.color.color333333)
        }
    }.apply { build() }
    /**
     * No-op defaults mean a button without a listener still dismisses the popup.
     */
    private var mConfirmListener: () -> Unit = {}
    private var mCancelListener: () -> Unit = {}

    /**
     * Read only by show; showConfirmPopup does not pass either flag to the builder.
     */
    private var dismissOnTouchOutside = true
    private var dismissOnBackPress = true

    /**
     * Forwarded unchanged as the seventh asConfirm argument by both show methods.
     */
    private var centered = false


    /**
     * A later call replaces the stored title whole; styles from different calls are not merged.
     */
    fun setTitle(title: String): NormalDialog {
        return setTitle(span {
            span(title) {
                textColor = ColorResources.getColor(R.color.color333333)
                textSize = DimenUtils.sp2px(16)
            }
        }.apply { build() })
    }

    fun setTitle(title: SpannableStringBuilder): NormalDialog {
        titleText = title

        return this
    }

    /**
     * Content uses 14sp, smaller than the 16sp the title and button overloads apply.
     */
    fun setContent(content: String): NormalDialog {
        return setContent(span {
            span(content) {
                textColor = ColorResources.getColor(R.color.color333333)
                textSize = DimenUtils.sp2px(14)
            }
        }.apply { build() })
    }

    fun setContent(content: SpannableStringBuilder): NormalDialog {
        contentText = content

        return this
    }

    fun setCancelBtnText(cancelBtnText: String): NormalDialog {
        return setCancelBtnText(span {
            span(cancelBtnText) {
                textColor = ColorResources.getColor(R.color.colorCCCCCC)
                textSize = DimenUtils.sp2px(16)
            }
        }.apply { build() })
    }

    fun setCancelBtnText(cancelBtnText: SpannableStringBuilder): NormalDialog {
        mCancelBtnText = cancelBtnText

        return this
    }

    fun setConfirmBtnText(confirmBtnText: String): NormalDialog {
        return setConfirmBtnText(span {
            span(confirmBtnText) {
                textColor = ColorResources.getColor(R.color.color333333)
                textSize = DimenUtils.sp2px(16)
            }
        }.apply { build() })
    }

    fun setConfirmBtnText(confirmBtnText: SpannableStringBuilder): NormalDialog {
        mConfirmBtnText = confirmBtnText

        return this
    }

    /**
     * Only one confirm listener is kept, so calling this again replaces the earlier block.
     */
    fun setConfirmListener(block: () -> Unit): NormalDialog {
        mConfirmListener = block

        return this
    }

    fun setCentered(centered: Boolean): NormalDialog {
        this.centered = centered

        return this
    }

    fun setCancelListener(block: () -> Unit): NormalDialog {
        mCancelListener = block

        return this
    }

    fun setDismissOnTouchOutside(dismissOnTouchOutside: Boolean): NormalDialog {
        this.dismissOnTouchOutside = dismissOnTouchOutside

        return this
    }

    fun setDismissOnBackPress(dismissOnBackPress: Boolean): NormalDialog {
        this.dismissOnBackPress = dismissOnBackPress

        return this
    }

    fun show() {
        // Set on every call because the shared builder is reused and the popup is meant to be
        // released once it closes.
        builder.isDestroyOnDismiss(true)
        // The dismiss listener is attached inside the callback because the view's dialog field is only
        // reached through the view handed to it, not at build time.
        builder.setPopupCallback(object : SimpleCallback() {
            override fun onCreated(view: BasePopupView?) {
                super.onCreated(view)
                view?.dialog?.setOnDismissListener {
                    onDialogDismiss()
                }
            }
        })
        builder.dismissOnTouchOutside(dismissOnTouchOutside)
        builder.dismissOnBackPressed(dismissOnBackPress)
        // Button handlers defer the user listeners through popupView.dismissWith instead of calling them
        // directly, so they run via the popup rather than in the click itself.
        val confirmPopupView = builder.asConfirm(titleText, contentText, mCancelBtnText, mConfirmBtnText, { postConfirmCallback() }, { postCancelCallback() }, centered)

        confirmPopupView.show()
        // popupView is assigned after show(), so a handler that fires before this line finds it null
        // and the listener is skipped.
        popupView = confirmPopupView
    }

    /**
     * Sends the dialog's own dismissal, such as a touch outside or a back press, into the same
     * cleanup that a direct dismiss call performs.
     */
    private fun onDialogDismiss() {
        dismiss()
    }

    /**
     * With popupView still null the click neither dismisses nor runs the cancel listener.
     */
    private fun postCancelCallback() {
        popupView?.dismissWith {
            runCancelCallback()
        }
    }

    private fun runCancelCallback() {
        mCancelListener()
    }

    private fun postConfirmCallback() {
        popupView?.dismissWith {
            runConfirmCallback()
        }
    }

    private fun runConfirmCallback() {
        mConfirmListener()
    }

    /**
     * Builds the same confirm popup as show, but with its own click handlers that call the same
     * listeners, and it left-aligns the content text.
     */
    fun showConfirmPopup() {
        builder.isDestroyOnDismiss(true)
        builder.setPopupCallback(object : SimpleCallback() {
            override fun onCreated(view: BasePopupView?) {
                super.onCreated(view)
                view?.dialog?.setOnDismissListener {
                    onDialogDismiss()
                }
            }
        })
        val confirmPopupView = builder.asConfirm(titleText, contentText, mCancelBtnText, mConfirmBtnText, { postConfirmCallbackOnView() }, { postCancelCallbackOnView() }, centered)

        // contentTextView already exists once asConfirm returns, so the gravity is set before show
        // and is in place for the first layout.
        confirmPopupView.contentTextView.gravity = Gravity.START


        confirmPopupView.show()
        popupView = confirmPopupView
    }

    private fun postCancelCallbackOnView() {
        popupView?.dismissWith {
            runCancelCallbackOnView()
        }
    }

    private fun runCancelCallbackOnView() {
        mCancelListener()
    }

    private fun postConfirmCallbackOnView() {
        popupView?.dismissWith {
            runConfirmCallbackOnView()
        }
    }

    private fun runConfirmCallbackOnView() {
        mConfirmListener()
    }

    fun dismiss() {
        // Does nothing when no popup has been shown; popupView is not cleared afterwards, so it
        // still holds the destroyed view.
        popupView?.let { popup ->
            val context = popup.context

            // The popup is removed as a lifecycle observer before destroy() so the activity stops
            // delivering lifecycle events to it.
            if (context is FragmentActivity) {
                val lifecycle = context.lifecycle

                lifecycle.removeObserver(popup)
            }

            // destroy runs whether or not the context is a FragmentActivity; only the observer
            // removal depends on that check.
            popup.destroy()
        }
    }

}
