/*
 * Builds and shows a bottom sheet that lists described items under a title, with a confirm button
 * that closes it. The setters collect the title, button text and items and return the builder for
 * chaining. show() then creates an inner popup view, which reads those outer fields when it binds
 * its layout in doAfterShow. The popup returned by the library is kept so the confirm button can
 * dismiss it.
 */
package com.pellalix.popup.bottom_sheet

import android.content.Context
import android.content.res.Resources
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pellalix.popup.BaseBottomPopupView
import com.pellalix.popup.R
import com.pellalix.popup.bottom_sheet.adapter.BottomDescAdapter
import com.pellalix.popup.databinding.DialogBottomDescListBinding
import com.pellalix.popup.model.PopupBottomDescListModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import app.util.colors.DimenUtils

class BottomDescListDialog(private val context: Context) {

    /**
     * Holds the popup from the latest show(); it stays null until then.
     */
    private var popupView: BasePopupView? = null

    private var title: String = ""
    private var confirmText: String = "完成"
    /**
     * addItems appends to this list, so repeated calls accumulate items and keep duplicates.
     */
    private val items = mutableListOf<PopupBottomDescListModel>()

    fun setTitle(title: String): BottomDescListDialog {
        this.title = title
        return this
    }

    fun setConfirmText(text: String): BottomDescListDialog {
        this.confirmText = text
        return this
    }

    fun addItems(itemList: List<PopupBottomDescListModel>): BottomDescListDialog {
        this.items.addAll(itemList)
        return this
    }

    fun show() {
        popupView = XPopup.Builder(context)
            .asCustom(BottomDescListView(context)).apply {
                // apply returns the popup built by asCustom after showing it, and that popup
                // becomes popupView.
                show()
            }
    }

    private fun dpToPx(dp: Int): Int {
        // Rounds to the nearest pixel by adding 0.5 before truncating; e.g. 12 dp at density 2.625
        // is 31.5, plus 0.5 gives 32.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    inner class BottomDescListView(context: Context) : BaseBottomPopupView(context) {

        private lateinit var mBinding: DialogBottomDescListBinding
        private val adapter: BottomDescAdapter = BottomDescAdapter()

        fun onConfirmClick(view: View) {
            // Does nothing if popupView is still null.
            popupView?.dismiss()
        }

        override fun getImplLayoutId(): Int {
            return R.layout.dialog_bottom_desc_list
        }

        /**
         * Caps the height at 70% of the screen height, truncated; e.g. 2000 gives 1400.
         */
        override fun getMaxHeight(): Int {
            return (DimenUtils.getScreenHeight() * 0.7).toInt()
        }

        override fun onCreate() {
            super.onCreate()
            // Background colour follows the popup's dark or light setting
            if (popupInfo.isDarkTheme) {
                applyDarkTheme()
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

        override fun doAfterShow() {
            super.doAfterShow()

            // The layout from getImplLayoutId sits as the container's first child, so the binding
            // is attached to that existing view.
            val root = bottomPopupContainer.getChildAt(0)
            mBinding = DialogBottomDescListBinding.bind(root)

            // Title, items and button text are read at this point, so values set before show() are
            // what appear.
            mBinding.tvTitle.text = title

            mBinding.recyclerView.layoutManager = LinearLayoutManager(context)

            val builder = HorizontalDividerItemDecoration.Builder(context)
            builder.size(1)
            builder.colorResId(R.color.colorDDDDDD)
            // Converts 12 dp to pixels with dpToPx.
            builder.margin(dpToPx(12))
            mBinding.recyclerView.addItemDecoration(builder.build())
            mBinding.recyclerView.adapter = adapter

            adapter.setList(items)

            mBinding.bt.text = confirmText

            mBinding.bt.setOnClickListener { onConfirmClick(it) }
        }
    }

}
