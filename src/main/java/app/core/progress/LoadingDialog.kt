package app.core.progress

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import g.r.b.a
import g.r.b.d.h_2

class LoadingDialog(context: Context) {

	/**
	 * Set to null by destroy, after which show returns without doing anything.
	 */
	private var builder : a.a_2? = a.a_2(context)

	private var loadingText = "请稍后..."
	private var popupView: BasePopupView? = null

	fun show() {

		val builderSnap = builder ?: return

		builderSnap.run {

			e(true)
			e(false as Boolean?)
			d(false)

			a( object : h_2() {
				override fun c(view: BasePopupView?) {
					super.c(view)

					// popupView is assigned after this callback is registered, so the reference is
					// read only when the callback fires.
					popupView?.n?.setOnDismissListener {

						destroy()
					}
				}
			})
		}.a(loadingText).apply {
			v()
		}.also {
			popupView = it
		}
	}

	fun updateTitle(title: String) {

		(popupView as? LoadingPopupView)?.a(title)
	}

	fun setLoadingText(text: String): LoadingDialog {
		loadingText = text
		return this
	}

	fun destroy() {

		popupView?.run {

			// Clearing the builder prevents any later show after destroy.
			builder = null

			(context as? FragmentActivity)?.run {
				// Removes the popup as a lifecycle observer of the hosting activity so the popup
				// is not held after destroy.
				lifecycle.removeObserver(popupView!!)
			}

			g()
		}
	}

	val isShowing: Boolean
		get() = popupView?.r() ?: false

	fun dismiss() {

		popupView?.h()
	}
}
