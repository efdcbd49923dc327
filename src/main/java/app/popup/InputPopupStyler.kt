/*
 * Popup callback that removes the input box background once an input popup is created; every other
 * callback does nothing.
 */
package app.popup

import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.InputConfirmPopupView

class InputPopupStyler : XPopupCallback {


    override fun beforeShow(basePopupView: BasePopupView?) {

    }

    override fun onKeyBoardStateChanged(basePopupView: BasePopupView?, i2: Int) {

    }

    override fun onDrag(popupView: BasePopupView?, viewPosition: Int, virtualKeyboardHeight: Float, isMoveUp: Boolean) {

    }

    override fun onBackPressed(basePopupView: BasePopupView?): Boolean {
        return false
    }

    override fun onShow(basePopupView: BasePopupView?) {
    }

    override fun onDismiss(basePopupView: BasePopupView?) {
    }

    override fun onCreated(basePopupView: BasePopupView?) {
        // The cast throws ClassCastException if this callback is attached to any popup other than
        // InputConfirmPopupView.
        val editText = (basePopupView as InputConfirmPopupView).editText
        editText?.background = null
    }

    override fun beforeDismiss(basePopupView: BasePopupView?) {

    }
}
