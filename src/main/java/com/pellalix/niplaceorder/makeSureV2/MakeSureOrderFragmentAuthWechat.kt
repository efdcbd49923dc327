/*
 * Binds WeChat with the auth code; on success it toasts and starts WeChat payment through the view
 * model, otherwise it only toasts failure.
 */
package com.pellalix.niplaceorder.makeSureV2

import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi

suspend fun MakeSureOrderFragment.authWechat(code: String) {
    val result = UserCenterApi.bindWechat(code)
    if (result.isSuccess) {
        ToastUtil.showMessage("授权成功")
        viewModel.payWithWeChat()
    } else {
        ToastUtil.showMessage("授权失败")
    }
}
