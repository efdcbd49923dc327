/*
 * Gets pay arguments for orderId with pay type 2 and hands them to PayHelper, tagged with the
 * fragment's hash code; isPayOrder selects payOrder over payOrderGroup. Errors are logged and
 * toasted, except code 999 on the payOrder path, which calls payWithSource instead.
 */
package com.pellalix.niplaceorder.makeSureV2

import app.effect.postEvent
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.log.LogUtil
import app.api.business.PayRepository
import pay.PayHelper

suspend fun MakeSureOrderFragment.payByWeChat() {
    val payType = 2
    if (!isPayOrder) {
        val res =
            PayRepository.instance.payOrderGroup(orderId, payType.toString())
        if (res.isSuccess) {
            // Only a non-null result starts payment here; empty payArgs are still passed on.
            if (res.result != null) {
                PayHelper.instance.payByType(
                    requireContext(),
                    payType.toString(),
                    res.result?.payArgs ?: "",
                    "${this.hashCode()}"
                )
            }
        } else {
            LogUtil.instance.logThrowable(res.error)
            ToastUtil.instance.showMessage(res.msg)
        }
    } else {
        val res =
            PayRepository.instance.payOrder(orderId, payType.toString())
        if (res.isSuccess) {
            // A null result or empty payArgs shows the failure toast instead of calling payByType.
            if (res.result != null && !res.result?.payArgs.isNullOrEmpty()) {
                PayHelper.instance.payByType(
                    requireContext(),
                    payType.toString(),
                    res.result?.payArgs ?: "",
                    "${this.hashCode()}"
                )
            } else {
                ToastUtil.instance.showMessage("生成订单失败")
            }
            // Runs on every successful response, whether or not payment was launched.
            if (isFromCart) {
                postEvent("EVENT_ADDRESS_CART_REFRESH")
            }
        } else {
            //弹出 微信支付未授权 提示
            if (res.code == "999") {
                ToastUtil.instance.showMessage("微信支付未授权，请授权")
                PayHelper.instance.payWithSource(
                    payType.toString(),
                    requireContext(),
                    "${this.hashCode()}"
                )
            } else {
                LogUtil.instance.logThrowable(res.error)
                ToastUtil.instance.showMessage(res.msg)
            }
        }
    }
}
