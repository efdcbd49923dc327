/*
 * Receives WeChat SDK callbacks for login authorization and republishes the result as an app
 * event. Intents arriving at creation or while already running go to the SDK's handleIntent, which
 * calls onResp. An auth response becomes an EVENT_WECHAT_AUTH_FINISH event tagged with the shared
 * source, and the activity then closes.
 */
package com.pellalix.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.effect.postEvent
import app.event.WeChatEvent
import pay.PayHelper
import com.pellalix.viewmodel.business.log.LogUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext

open class WeChatEntryActivity: Activity(), IWXAPIEventHandler, CoroutineScope {

    companion object {
        /**
         * Process-wide tag that the caller sets before starting authorization; it is attached to
         * the next auth event and is not reset after use.
         */
        private var source: String = ""

        fun setSource(value: String) {
            source = value
        }
    }

    private val scope = MainScope()

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PayHelper.obtainApi(applicationContext, true)?.handleIntent(intent, this)
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        // Replaces the stored intent so later intent reads see the newest one.
        setIntent(newIntent)
        PayHelper.obtainApi(applicationContext, true)?.handleIntent(newIntent, this)
    }

    override fun onReq(baseReq: BaseReq?) {}

    override fun onResp(baseResp: BaseResp?) {
        LogUtil.logMessage("onResp: $baseResp")

        when (baseResp) {
            null -> return
            is SendAuth.Resp -> {
                // Any nonzero errCode sends an empty code, so receivers can treat empty as
                // failure.
                val code = if (baseResp.errCode == 0) baseResp.code else ""
                postEvent("EVENT_WECHAT_AUTH_FINISH", WeChatEvent(code, source))
            }
        }

        finish()
    }
}
