/*
 * Shows a plain string list through the library's bottom-list popup and passes the chosen position
 * and text to mSelectListener. Items build up across addItems calls, and each show copies them
 * into a new array.
 */
package com.pellalix.popup.bottom_sheet

import android.content.Context
import com.lxj.xpopup.XPopup

open class BottomSheetDialog(context: Context) {

	val builder = XPopup.Builder(context)
	private var title: String = ""
	private var items = arrayListOf<String>()
	var mSelectListener: (Int, String) -> Unit = { _, _ -> }

	open fun show() {
		builder.asBottomList(title, items.toTypedArray()) { position, text ->
			mSelectListener(position, text)
		}.show()
	}

	fun addItems(contentList: List<String>): BottomSheetDialog {
		this.items.addAll(contentList)
		return this
	}

	open fun selectListener(selectListener: (Int, String) -> Unit): BottomSheetDialog {
		this.mSelectListener = selectListener
		return this
	}

}
