/*
 * Shows a read-only bottom sheet with a title, a body text and a close control that dismisses it.
 * title and content must be set before the popup is created, because onCreate copies them into the
 * text views once. The background is then chosen from the dark or light popup colour.
 */
package com.pellalix.popup.bottom_sheet

import android.content.Context
import android.view.View
import android.widget.TextView

import com.pellalix.popup.BaseBottomPopupView
import com.pellalix.popup.R

import com.lxj.xpopup.util.XPopupUtils

class BottomContentPopupView(context: Context) : BaseBottomPopupView(context) {

    private lateinit var titleText: TextView
    private lateinit var contentText: TextView

    /**
     * Only read in onCreate, so later assignments do not update the visible text.
     */
    internal var title: String = ""
    internal var content: String = ""

    fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_title_content
    }

    override fun onCreate() {
        super.onCreate()
        titleText = findViewById<TextView>(R.id.tv_title)
        contentText = findViewById<TextView>(R.id.tv_content)
        // The close control only dismisses the sheet and has no other effect.
        findViewById<View>(R.id.iv_close).setOnClickListener { onCloseClick(it) }
        titleText.text = title
        contentText.text = content
        // Background colour follows the popup's dark or light setting
        if (popupInfo.isDarkTheme) {
            applyDarkTheme()
            // Only the first two corner arguments get the border radius; the others are 0, so one
            // edge stays square.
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
