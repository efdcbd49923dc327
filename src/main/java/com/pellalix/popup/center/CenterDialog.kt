/*
 * Wraps an XPopup centre popup for subclasses that supply a layout id and an onShow hook. show2
 * builds an inner CustomBottomView, passes it the two dismiss flags through XPopup.Builder and
 * shows it. When the popup is dismissed, this coroutine scope is cancelled. getContentView and
 * dismiss work only after show2 has run.
 */
package com.pellalix.popup.center

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.pellalix.popup.BaseCenterPopupView
import app.util.colors.DimenUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class CenterDialog constructor(
    val context: Context
) : CoroutineScope {

    /**
     * Each read builds a new SupervisorJob, so each access returns a separate context. Uncaught
     * errors go to EmptyExceptionHandler under the standard handler key.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main + EmptyExceptionHandler(
            CoroutineExceptionHandler
        )

    /**
     * Only show2 assigns this, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mCustomBottomView: CustomBottomView

    private lateinit var mBasePopupView: BasePopupView

    /**
     * Both flags default to false. They are read only when show2 builds the popup, so later
     * changes do not reach a popup already on screen.
     */
    private var dismissOnTouchOutside: Boolean = false

    private var dismissOnBackPressed: Boolean = false

    /**
     * Goes through the open setter, so a subclass override also takes effect.
     */
    fun updateDismissOnBackPressed(isDismissOnBackPressed: Boolean) {
        setDismissOnBackPressed(isDismissOnBackPressed)
    }

    fun updateDismissOnTouchOutside(isDismissOnTouchOutside: Boolean) {
        setDismissOnTouchOutside(isDismissOnTouchOutside)
    }

    /**
     * show2 calls this getter rather than reading the field, so an override decides what the
     * builder gets.
     */
    open fun isDismissOnBackPressed(): Boolean {
        return dismissOnBackPressed
    }

    open fun isDismissOnTouchOutside(): Boolean {
        return dismissOnTouchOutside
    }

    /**
     * Gives the first child of the popup's centre container. This needs show2 to have run first.
     */
    fun getContentView(): View {
        return mCustomBottomView.getLayoutRootView()
    }


    open fun setDismissOnBackPressed(isDismissOnBackPressed: Boolean) {
        this.dismissOnBackPressed = isDismissOnBackPressed
    }

    open fun setDismissOnTouchOutside(isDismissOnTouchOutside: Boolean) {
        this.dismissOnTouchOutside = isDismissOnTouchOutside
    }


    /**
     * Each call creates a new view and popup and replaces both stored references.
     */
    open fun show2() {
        mCustomBottomView = CustomBottomView(context)

        mBasePopupView = XPopup.Builder(context)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    // Cancels this scope before the default dismiss handling runs.
                    this@CenterDialog.cancel()
                    super.onDismiss(popupView)
                }
            })
            .dismissOnTouchOutside(isDismissOnTouchOutside())
            .dismissOnBackPressed(isDismissOnBackPressed())
            .asCustom(mCustomBottomView)
            .show()
    }

    open fun dismiss() {
        mBasePopupView.dismiss()
    }

    //透传onShow
    abstract fun onShow()

    // 介入getImplLayoutId
    abstract fun getImplLayoutId2(): Int


    /**
     * An inner class, so it can hand the layout id and onShow off to the enclosing dialog.
     */
    inner class CustomBottomView(context: Context) : BaseCenterPopupView(context) {

        override fun getImplLayoutId(): Int {
            return getImplLayoutId2()
        }

        fun getLayoutRootView(): View {
            return centerPopupContainer.getChildAt(0)
        }

        override fun onShow() {
            super.onShow()
            this@CenterDialog.onShow()
        }

        /**
         * Caps the width at the shared limit from DimenUtils.
         */
        override fun getMaxWidth(): Int {
            return DimenUtils.getPopupMaxWidth()
        }
    }

}
