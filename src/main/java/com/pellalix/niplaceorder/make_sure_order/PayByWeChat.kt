/*
 * Requests WeChat pay arguments for the current order and passes them to PayHelper to launch the
 * payment, tagged with this fragment's hashCode. Request failures are reported as toasts.
 */
package com.pellalix.niplaceorder.make_sure_order

import app.api.business.PayRepository
import pay.PayHelper
import app.effect.postEvent
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil

// "2" is the pay type passed for WeChat payments
internal suspend fun MakeSureOrderFragment.payByWeChat() {
    // Single orders use payOrder; otherwise the group payment call is made with the same order
    // id.
    if (payOrder) {
        val response = PayRepository.payOrder(orderId, "2")
        if (response.isSuccess) {
            if (response.result != null) {
                // The single-order path also rejects null or empty payArgs. It shows the same
                // toast as for a null result.
                if (!response.result!!.payArgs.isNullOrEmpty()) {
                    PayHelper.payByType(
                        requireContext(),
                        "2",
                        response.result?.payArgs ?: "",
                        hashCode().toString()
                    )
                } else {
                    ToastUtil.showMessage("生成订单失败")
                }
            }else{
                ToastUtil.showMessage("生成订单失败")
            }
            // This event is posted after any successful response from a cart order, even when no
            // payment was launched.
            if (fromCart) {
                postEvent("EVENT_ADDRESS_CART_REFRESH")
            }
        } else {
            // Code "999" gets a fixed toast and is neither logged nor shown with the server
            // message.
            if (response.code == "999") {
                ToastUtil.showMessage("授权失败")
            } else {
                LogUtil.logThrowable(response.error)
                ToastUtil.showMessage(response.msg)
            }

        }
    } else {
        val response = PayRepository.payOrderGroup(orderId, "2")
        if (response.isSuccess) {
            // On the group path a null result shows no message. payArgs is not checked, and a null
            // value is passed on as an empty string.
            if (response.result != null) {
                PayHelper.payByType(
                    requireContext(),
                    "2",
                    response.result?.payArgs ?: "",
                    hashCode().toString()
                )
            }
        } else {
            LogUtil.logThrowable(response.error)
            ToastUtil.showMessage(response.msg)
        }
    }
}
