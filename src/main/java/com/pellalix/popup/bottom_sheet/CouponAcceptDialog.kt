package com.pellalix.popup.bottom_sheet

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup.Builder as PopupBuilder
import com.lxj.xpopup.interfaces.SimpleCallback as PopupListener

/**
 * Wraps the bottom sheet in a popup that closes on an outside tap or the back key and shows no dim
 * background.
 */
class CouponAcceptDialog(
    private val context: Context,
    private val activityId: String,
    private val itemId: String,
    private val type: Int = 0, // 0 = item，1 = cart
    val dismissCallBack: (() -> Unit) = {}
) {

    fun show() {
        PopupBuilder(context).run {
            dismissOnTouchOutside(true)
            dismissOnBackPressed(true)
            hasShadowBg(false)
            setPopupCallback(object : PopupListener() {
                override fun onCreated(popupView: BasePopupView?) {
                    super.onCreated(popupView)
                    // The callback is hooked to the dismiss listener of dialog, so it runs on every
                    // kind of close, whether from a button, an outside tap or the back key.
                    popupView?.dialog?.setOnDismissListener {
                        dismissCallBack.invoke()
                    }
                }
            })
            val view = CouponAcceptBottomPopupView(context, activityId, itemId, type)
            asCustom(view)
            view.show()
        }
    }
}
