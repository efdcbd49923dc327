/*
 * Shows a bottom sheet of title and text, using the copy variant when copyable is true. Each
 * branch fills the view, sets a bottom PopupInfo by hand rather than through XPopup.Builder, shows
 * it and stores it in popupView, overwriting any earlier one.
 */
package app.core.sheet

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupType
import com.pellalix.popup.bottom_sheet.BottomContentCopyPopupView
import com.pellalix.popup.bottom_sheet.BottomContentPopupView
import com.lxj.xpopup.core.PopupInfo

class ContentSheet(
	private val context: Context
) {

	private var popupView: BasePopupView? = null

	fun show(
		title: String,
		content: String,
		copyable: Boolean = false
	) {
		popupView = if (!copyable) BottomContentPopupView(context).apply {
			this.title = title
			this.content = content
			popupInfo = PopupInfo().apply {
				popupType = PopupType.Bottom
			}
		}.also {
			it.show()
		} else BottomContentCopyPopupView(context).apply {
			this.title = title
			this.content = content
			popupInfo = PopupInfo().apply {
				popupType = PopupType.Bottom
			}
		}.also {
			it.show()
		}
	}
}
