/*
 * Shows a bottom sheet with a title, a body text, a close control and a copy button that puts the
 * body on the system clipboard as plain text, shows a fixed toast and dismisses the sheet. Callers
 * set title and content before the popup is created, because onCreate copies them into the text
 * views once. onCreate also paints the popup background in the dark or light popup colour.
 */
package com.pellalix.popup.bottom_sheet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView

import com.pellalix.popup.BaseBottomPopupView
import com.pellalix.popup.R
import com.pellalix.popup.show_message.ToastUtil

import com.lxj.xpopup.util.XPopupUtils

class BottomContentCopyPopupView(context: Context) : BaseBottomPopupView(context) {

    private lateinit var titleText: TextView
    private lateinit var contentText: TextView

    /**
     * Read only once in onCreate, so a change made after the popup is created is not shown.
     */
    internal var title: String = ""
    /**
     * Shown once in onCreate, but onCopyClick reads this field again at click time, so the
     * clipboard gets the current value even if the visible text differs.
     */
    internal var content: String = ""

    fun onCloseClick(view: View) {
        dismiss()
    }

    fun onCopyClick(view: View) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label only describes the clip; the payload is content, which can be an empty string.
        val clipData = ClipData.newPlainText("Label", content)
        clipboardManager.setPrimaryClip(clipData)
        ToastUtil.instance.showMessage("复制成功")
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_title_content_copy
    }

    override fun onCreate() {
        super.onCreate()
        // These can only be bound once onCreate runs, which is why the fields are lateinit.
        titleText = findViewById<TextView>(R.id.tv_title)
        contentText = findViewById<TextView>(R.id.tv_content)
        findViewById<View>(R.id.iv_close).setOnClickListener { onCloseClick(it) }
        titleText.text = title
        contentText.text = content
        findViewById<View>(R.id.btn_copy).setOnClickListener { onCopyClick(it) }
        // Background colour follows the popup's dark or light setting
        if (popupInfo.isDarkTheme) {
            applyDarkTheme()
            // The popup's border radius goes to the first two corner arguments and 0 to the last
            // two, so only one edge is rounded.
            popupImplView.background = XPopupUtils.createDrawable(
                resources.getColor(R.color._xpopup_dark_color),
                popupInfo.borderRadius,
                popupInfo.borderRadius,
                0f,
                0f
            )
        } else {
            applyLightTheme()
            popupImplView.background = XPopupUtils.createDrawable(
                resources.getColor(R.color._xpopup_light_color),
                popupInfo.borderRadius,
                popupInfo.borderRadius,
                0f,
                0f
            )
        }
    }
}
