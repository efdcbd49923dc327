/*
 * Wraps the WeChat open SDK. initApi creates and registers an IWXAPI per app id, caching it in
 * apiMap and making it the current api. pay parses a JSON order, initializes for its appid and
 * sends a PayReq through that app's instance, logging both the content and the send result;
 * sendAuth sends a SendAuth request through the current api and does nothing if none is set.
 */
package pay

import android.content.Context
import app.seller.module.api.account.AccountHelper
import com.pellalix.pay.WeChatEntryActivity
import com.pellalix.viewmodel.business.log.LogUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

class WeChatApi {

    val apiMap: HashMap<String, IWXAPI> = hashMapOf()
    var api: IWXAPI? = null




    fun pay(context: Context, content: String, source: String) {

        // A missing key makes JSONObject.getString throw JSONException, so no request is sent.
        val json = JSONObject(content)

        val appId = json.getString("appid")

        initApi(context, appId)

        LogUtil.instance.logMessage("pay: $content")

        val req = PayReq().apply {

            this.appId = json.getString("appid")
            partnerId = json.getString("partnerid")
            prepayId = json.getString("prepayid")
            nonceStr = json.getString("noncestr")
            timeStamp = json.getString("timestamp")
            packageValue = json.getString("package")
            sign = json.getString("sign")
            extData = source
        }

        val result = apiMap[appId]?.sendReq(req)

        LogUtil.instance.logMessage("pay result : $result")
    }

    @Synchronized
    fun initApi(context: Context, appKey: String = "") {

        // An empty appKey falls back to the account key, so obtainApi with forceInit registers
        // under that id.
        val appId = appKey.takeIf {
            it.isNotEmpty()
        } ?: AccountHelper.instance.accountKey()

        val wxApi = WXAPIFactory.createWXAPI(context, appId, true)
        wxApi.registerApp(appId)

        apiMap[appId] = wxApi

        api = apiMap[appId]
    }

    fun sendAuth(source: String) {
        //微信发送登录请求
        WeChatEntryActivity.setSource(source)

        val wxApi = api

        wxApi?.run {

            val req = SendAuth.Req()
            req.scope = "snsapi_message,snsapi_userinfo,snsapi_friend,snsapi_contact"
            // 用于保持请求和回调的状态，授权请求或原样带回

            req.state = "jrbt"

            req.openId = AccountHelper.instance.accountKey()

            sendReq(req)
        }
    }
}
