/*
 * Collects title, hint, progress text, button text, progress and a cancel callback, then shows
 * them in a DownloadProgressView popup set up through XPopup. The popup is given this builder
 * itself, which is how the setters' values reach it. After show, updateProgress and
 * updateProgressText push new values into the live view, but only while its dialog is showing;
 * otherwise the call is dropped and the stored value stays unchanged.
 */
package app.core.progress

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.pellalix.popup.tip_dialog.DownloadProgressView
import com.lxj.xpopup.XPopup

class DownloadDialogBuilder(private val context: Context) {

	// 弹窗基本信息
	var title: String = ""
		private set
	var hint: String = ""
		private set
	var progressText: String = "-/-"
		private set
	var buttonText: String = ""
		private set
	var progress: Int = 0
		private set

	/**
	 * Runs with this builder as receiver, so the callback can call dismiss or read the stored
	 * state.
	 */
	var cancelListener: (DownloadDialogBuilder.() -> Unit)? = null
		private set

	// View 和 Popup
	private var progressView: DownloadProgressView? = null
	private var popupView: BasePopupView? = null

	fun setProgress(progress: Int): DownloadDialogBuilder {
		this.progress  = progress
		return this
	}

	fun setCancelListener(listener: DownloadDialogBuilder.() -> Unit): DownloadDialogBuilder {
		this.cancelListener = listener
		return this
	}

	fun setButtonText(text: String): DownloadDialogBuilder {
		this.buttonText = text
		return this
	}

	fun setHint(text: String): DownloadDialogBuilder {
		this.hint = text
		return this
	}
	fun setProgressText(text: String): DownloadDialogBuilder {
		this.progressText = text
		return this
	}
	fun setTitle(title: String): DownloadDialogBuilder {
		this.title = title
		return this
	}

	// 关闭弹窗
	fun dismiss() {
		popupView?.dismiss()
	}

	// 更新进度
	fun updateProgress(progress: Int) {
		if (popupView?.dialog?.isShowing == true) {
			this.progress = progress
			progressView?.setProgress(progress)
		}
	}

	// 只更新 progressText
	fun updateProgressText(text: String) {
		if (popupView?.dialog?.isShowing == true) {
			this.progressText = text
			progressView?.setProgressText(text)
		}
	}

	fun show() {
		val popup = DownloadProgressView(context, this)
		progressView = popup

		XPopup.Builder(context).run {
			asCustom(popup)
		}

		popup.show()
		popupView = popup
	}
}
