/*
 * Receives WeChat SDK callbacks for payment and republishes the outcome as an
 * EVENT_WECHAT_PAY_FINISH event. Both the first and later intents go to the SDK's handleIntent,
 * which calls onResp. The activity finishes after every response, whatever its type.
 */
package com.pellalix.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.effect.postEvent
import app.event.WeChatEvent
import pay.PayHelper
import com.pellalix.viewmodel.business.log.LogUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信支付的回调
 */
open class WeChatPayActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PayHelper.obtainApi(applicationContext)?.handleIntent(intent, this)
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        PayHelper.obtainApi(applicationContext)?.handleIntent(newIntent, this)
    }

    override fun onReq(baseReq: BaseReq?) {}

    override fun onResp(baseResp: BaseResp?) {
        LogUtil.logMessage("onResp: $baseResp")

        // Only pay-command responses that are PayResp get published; other responses are logged
        // and the activity just closes.
        if (baseResp != null && baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogUtil.logMessage("微信支付结果 : onPayFinish, errCode = ${baseResp.errCode}, $baseResp")

            if (baseResp is PayResp) {
                postPayResult(baseResp.errCode, baseResp.extData)
            }
        }

        finish()
    }

    fun postPayResult(errCode: Int, extData: String) {
        // The error code travels as text in the event's first field, with extData in the second,
        // so errCode -2 becomes "-2".
        postEvent("EVENT_WECHAT_PAY_FINISH", WeChatEvent(errCode.toString(), extData))
    }
}
