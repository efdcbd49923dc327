/*
 * Base for bottom popups. Subclasses supply a layout id and bind their views in onBindView. show
 * wraps the layout in CustomBottomView and builds a popup that is destroyed on dismiss, routing
 * the library's dismiss callback to onDismiss.
 */
package com.pellalix.popup.bottom_sheet

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.pellalix.popup.BaseBottomPopupView

abstract class BottomPopupDialog(private val context: Context)  {

	open fun show() {
		mCustomBottomView = CustomBottomView(context)
		val builder = XPopup.Builder(context)
		builder.isDestroyOnDismiss(true)
		builder.setPopupCallback(object : SimpleCallback() {

			// Back press goes through dismiss(); onDismiss runs from the dismiss callback below.
			override fun onBackPressed(popupView: BasePopupView?): Boolean {
				dismiss()
				return super.onBackPressed(popupView)
			}

			override fun onDismiss(popupView: BasePopupView?) {
				this@BottomPopupDialog.onDismiss()
			}

		})
		// This is the only place mBasePopupView is set, so dismiss before show throws an
		// uninitialized-property exception.
		mBasePopupView = builder.asCustom(mCustomBottomView).show()
	}

	fun dismiss() {
		mBasePopupView.dismiss()
	}

	lateinit var mBasePopupView: BasePopupView

	lateinit var mCustomBottomView: CustomBottomView


	inner class CustomBottomView(context: Context) : BaseBottomPopupView(context) {
		override fun getImplLayoutId(): Int = getLayoutId()

		fun getLayoutRootView(): View {
			// Returns the container's first child, the inflated subclass layout, from onCreate
			// onward.
			return bottomPopupContainer.getChildAt(0)
		}

		override fun onCreate() {
			super.onCreate()
			// Runs after the layout is inflated, so subclasses can find views through
			// getLayoutRootView.
			onBindView()
		}
	}

	open fun onDismiss() {

	}

	abstract fun getLayoutId(): Int

	abstract fun onBindView()

}
