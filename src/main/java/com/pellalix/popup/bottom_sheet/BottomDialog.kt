/*
 * Serves as a base for bottom sheets. A subclass supplies a layout id and an onClick hook. show()
 * wraps that layout in a new inner popup view, applies the back-press and outside-touch flags, and
 * shows it. Once the popup is shown, onClick runs, and the subclass can reach the inflated layout
 * through rootView. rootView and dismiss both depend on show() having run first.
 */
package com.pellalix.popup.bottom_sheet

import android.content.Context
import android.view.View

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.pellalix.popup.BaseBottomPopupView

abstract class BottomDialog(val context: Context) {

    abstract val layoutId: Int

    lateinit var mCustomBottomView: CustomBottomView

    /**
     * Read only inside show(), so an override takes effect for every popup built afterwards.
     */
    open val dismissOnBackPressed: Boolean = true

    open val dismissOnTouchOutside: Boolean = true

    lateinit var mBasePopupView: BasePopupView

    /**
     * Throws if read before show(), because mCustomBottomView is still uninitialized.
     */
    val rootView: View
        get() {
            return mCustomBottomView.layoutRootView
        }

    // Called once the bottom popup has been shown
    abstract fun onClick()

    open fun show() {
        // A fresh view is made on each call, so rootView points to the layout of the latest popup.
        mCustomBottomView = CustomBottomView(context)
        mBasePopupView = XPopup.Builder(context)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .dismissOnBackPressed(dismissOnBackPressed)
            .asCustom(mCustomBottomView)
            .apply {
                show()
            }
    }

    fun dismiss() {
        // Calling this before show() throws, because mBasePopupView is lateinit.
        mBasePopupView.dismiss()
    }

    inner class CustomBottomView(context: Context) : BaseBottomPopupView(context) {
        override fun getImplLayoutId(): Int {
            return layoutId
        }

        val layoutRootView: View
            get() = bottomPopupContainer.getChildAt(0)

        override fun doAfterShow() {
            super.doAfterShow()
            // onClick runs after super.doAfterShow(), so subclasses can read rootView there.
            onClick()
        }
    }
}
