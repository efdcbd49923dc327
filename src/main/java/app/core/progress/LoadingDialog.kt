/*
 * Shows an XPopup loading popup with text chosen beforehand through setLoadingText, and keeps that
 * popup so it can be retitled, dismissed or destroyed.
 */
package app.core.progress

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class LoadingDialog(context: Context) {

	private var builder : XPopup.Builder? = XPopup.Builder(context)

	private var loadingText = "请稍后..."
	private var popupView: BasePopupView? = null

	fun show() {

		// Once destroy has cleared builder, show returns without building a new popup.
		val builderSnap = builder ?: return

		builderSnap.run {

			isDestroyOnDismiss(true)
			hasShadowBg(false)
			dismissOnTouchOutside(false)

			setPopupCallback( object : SimpleCallback() {
				override fun onCreated(view: BasePopupView?) {
					super.onCreated(view)

					// Reads popupView, which show sets once asLoading has built the popup; closing
					// that dialog then calls destroy.
					popupView?.dialog?.setOnDismissListener {

						destroy()
					}
				}
			})
		}.asLoading(loadingText).apply {
			show()
		}.also {
			popupView = it
		}
	}

	fun updateTitle(title: String) {

		(popupView as? LoadingPopupView)?.setTitle(title)
	}

	fun setLoadingText(text: String): LoadingDialog {
		loadingText = text
		return this
	}

	fun destroy() {

		popupView?.run {

			builder = null

			(context as? FragmentActivity)?.run {
				// When the context is a FragmentActivity, the popup is removed from its lifecycle
				// observers before being destroyed.
				lifecycle.removeObserver(popupView!!)
			}

			destroy()
		}
	}

	val isShowing: Boolean
		get() = popupView?.isShow ?: false

	fun dismiss() {

		popupView?.dismiss()
	}
}
