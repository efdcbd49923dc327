/*
 * Binds WeChat with an authorization code. On success it shows a toast and starts WeChat payment
 * on the fragment; otherwise it only shows a failure toast.
 */
package com.pellalix.niplaceorder.make_sure_order

import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi

class MakeSureOrderFragmentAuthWechatTask(private val code: String, private val fragment: MakeSureOrderFragment) {
    suspend fun run() {
        val result = UserCenterApi.bindWechat(code)
        if (result.isSuccess) {
            ToastUtil.showMessage("授权成功")
            fragment.payByWeChat()
        } else {
            ToastUtil.showMessage("授权失败")
        }
    }
}
