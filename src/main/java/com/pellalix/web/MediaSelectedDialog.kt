/*
 * Bottom sheet that tells its caller when it closes without any item chosen. selectListener wraps
 * the caller's callback so that a choice first sets selected. The dismiss callback installed by
 * show checks that flag and, if it is still false, calls the CancelListener. setCancelListener and
 * selectListener both return the dialog for chaining.
 */
package com.pellalix.web

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.pellalix.popup.bottom_sheet.BottomSheetDialog
import com.lxj.xpopup.interfaces.SimpleCallback

class MediaSelectedDialog(context: Context) :
    BottomSheetDialog(context) {

    private var selected = false

    override fun show() {
        builder.setPopupCallback(object : SimpleCallback() {
            override fun onDismiss(dialog: BasePopupView?) {
                super.onDismiss(dialog)
                // Detaches the popup as an observer of the hosting FragmentActivity's lifecycle
                // when it closes.
                if (null != dialog && dialog.context is FragmentActivity) {
                    (dialog.context as FragmentActivity).lifecycle.removeObserver(dialog)
                }
                if (!selected) {
                    this@MediaSelectedDialog.cancelListener?.cancel()
                }
            }
        })
        super.show()
    }

    override fun selectListener(selectListener: (index: Int, data: String) -> Unit): BottomSheetDialog {
        mSelectListener = { index, data ->
            selected = true
            selectListener.invoke(index, data)
        }
        return this
    }

    fun setCancelListener(listener: CancelListener): MediaSelectedDialog {
        cancelListener = listener
        return this
    }

    interface CancelListener {
        //未选择就关闭时回调
        fun cancel()
    }

    private var cancelListener: CancelListener? = null

}
