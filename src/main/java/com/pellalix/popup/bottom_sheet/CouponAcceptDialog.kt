package com.pellalix.popup.bottom_sheet

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import app.popup.base.builder.PopupBuilder
import app.popup.base.callback.PopupListener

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
                    // The callback is hooked to the dismiss listener of n, so it runs on every
                    // kind of close, whether from a button, an outside tap or the back key.
                    popupView?.n?.setOnDismissListener {
                        dismissCallBack.invoke()
                    }
                }
            })
            val view = CouponAcceptBottomPopupView(context, activityId, itemId, type)
            asCustom(view)
            view.v()
        }
    }
}
