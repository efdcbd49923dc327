/*
 * Bridges a WebView page and native screens: the page calls postMessage with a JSON string, which
 * is parsed into a JSBean and routed first by its method, then for broadcasts by the "name" entry
 * of its params. Some requests act at once (go back, image preview, poster sharing, barcode
 * scanner); a payment request opens a dialog, then payByWeChat, then PayHelper. add_broadcast
 * requests register fragment event observers that later answer the page through quickCallJs with a
 * JSCallbackBean whose method is received_broadcast. mOrderId and mAmount carry the last payment
 * request over to the payment-result callback, and observableSet keeps the address and payment
 * observers to one each. All work is launched in this object's own coroutine scope, which
 * onDestroy cancels.
 */
package com.pellalix.web

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.webkit.JavascriptInterface
import app.api.business.CommonApi2
import app.api.business.PayRepository
import app.effect.PermissionHelper
import app.effect.observeEvent
import app.effect.postEvent
import app.event.WeChatEvent
import app.share.media.ImageSaver
import app.navigation.navigateFragment
import app.media.preview.core.MediaPreviewListener
import com.alibaba.fastjson.JSON
import com.just.agentweb.AgentWeb
import com.pellalix.nicommon.fragment.ZXingScannerFragment
import com.pellalix.pay.PaySelectedDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.ShareDialog
import com.pellalix.share.bean.ShareParams
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.bean.JSBean
import com.pellalix.viewmodel.business.bean.JSCallbackBean
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.PayOrderGroupResponse
import com.teldavio.nideextension.mojito.showMojito
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pay.PayHelper
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The fragment is held only through a WeakReference, so this bridge does not keep it alive; every
 * handler re-reads it and returns early once it has been collected.
 */
class AndroidInterface(agent: AgentWeb?, activity: BaseWebFragment) : CoroutineScope {

    /**
     * Runs launched blocks on the main thread, which UI calls here need because
     * JavascriptInterface methods are invoked on a WebView background thread; SupervisorJob keeps
     * one failed launch from cancelling the others, and CoroutineExceptionLogger receives their
     * uncaught exceptions.
     */
    override val coroutineContext = SupervisorJob().plus(Dispatchers.Main).plus(CoroutineExceptionLogger())

    /**
     * May be null at construction; postMessage fills it from the fragment on first use, and the
     * event callbacks read it later.
     */
    private var mAgent = agent
    private val mFragmentRef = WeakReference(activity)

    /**
     * Empty until the page requests a payment; written before payGroup runs and read when the
     * payment-result callback builds its reply and navigation bundle.
     */
    private var mOrderId = ""
    private var mAmount = ""

    /**
     * Event names this bridge has observed; the address and payment branches check it first, so
     * repeated add_broadcast calls register only one observer each.
     */
    private val observableSet = hashSetOf<String>()

    @JavascriptInterface
    fun postMessage(message: String?) {
        // The agent may not exist when the bridge is built, so it is taken from the fragment here
        // and cached for the callbacks.
        var agent = mAgent
        if (agent == null) {
            agent = mFragmentRef.get()?.agentWeb
            mAgent = agent
        }
        LogUtil.instance.logMessage("JS交互=========================开始获取信息=========================")
        if (message.isNullOrEmpty()) {
            LogUtil.instance.logMessage("JS交互=========================message is null=========================")
        } else {
            LogUtil.instance.logMessage("JS交互=========================$message=========================")
            // Parse or handler exceptions are logged and swallowed, so a malformed message never
            // throws back into the page's JavaScript.
            try {
                val bean: JSBean = JSON.parseObject(message, JSBean::class.java)
                handlerJsBean(bean)
            } catch (e: Exception) {
                LogUtil.instance.logThrowable(e)
            }
        }
        LogUtil.instance.logMessage("JS交互=========================结束获取信息=========================")
    }

    /**
     * Cancels every pending launch, including a delayed payment callback; GlobalScope downloads
     * started by the image preview are not affected.
     */
    fun onDestroy() {
        cancel()
    }

    private fun handlerJsBean(jsBean: JSBean) {
        // A message without a method, or with an unlisted one, is dropped without a reply.
        when (jsBean.method ?: return) {
            METHOD_GO_BACK -> {
                // Popping the fragment touches the UI, so it is moved from the JS thread onto the
                // main dispatcher.
                launch {
                    mFragmentRef.get()?.pop()
                }
            }
            METHOD_SEND_BROADCAST -> {
                handlerSendBroadCast(jsBean)
            }
            METHOD_ADD_BROADCAST -> {
                handlerAddBroadCast(jsBean)
            }
            METHOD_REMOVE_BROADCAST -> {
                handlerDelBroadCast(jsBean)
            }
            METHOD_SHOW_BAR_CODE -> {
                // showBarcode is honoured only when class is "camera"; any other class is ignored.
                if (jsBean.`class` == CLASS_CAMERA) {
                    handlerCamera(jsBean)
                }
            }
            METHOD_SHOW_IMAGE -> {
                if (jsBean.`class` == CLASS_MEDIA) {
                    launch { showPreImages(jsBean) }
                }
            }
        }

    }

    //发送广播
    private fun handlerSendBroadCast(jsBean: JSBean) {
        // Null or empty params, or params without "name", end the request silently.
        if (jsBean.params.isNullOrEmpty()) {
            return
        }
        val key = jsBean.params?.get("name") ?: return
        when (key) {
            PARAMS_NAME_APPLY_FOR_PAYMENT_CAPACITY_FROM_H5 -> {//请求支付
                val orderId = jsBean.params!!.get("orderId")
                val totalAmount = jsBean.params!!.get("totalAmount")
                // Both values are required; they are stored before the dialog opens so the later
                // payment-result reply can echo them.
                if (orderId.isNullOrEmpty() || totalAmount.isNullOrEmpty()) {
                    return
                }
                mOrderId = orderId
                mAmount = totalAmount
                launch { payGroup(orderId, totalAmount) }
            }
            //商品加价：原价/佣金变化
            PARAMS_NAME_USER_COMMISSION_DID_CHANGE_FROM_H5, PARAMS_NAME_USER_CHOOSE_COMMISSION_DID_CHANGE_FROM_H5 -> {
                postEvent("EVENT_ADD_PRICE")
            }
            PARAMS_NAME_APPLY_FOR_SHARE_MANJIAN_CAPACITY_FROM_H5 -> {//分享
                val base64 = jsBean.params!!.get("base64")
                if (base64.isNullOrEmpty()) {
                    return
                }
                // Decoding and sharing run inside launch, so a bad Base64 string ends in
                // CoroutineExceptionLogger instead of postMessage's catch.
                launch { showBase64(base64) }
            }
        }
    }

    private fun handlerDelBroadCast(jsBean: JSBean) {
        if (jsBean.params.isNullOrEmpty()) {
            return
        }
        val key = jsBean.params?.get("name") ?: return
    }

    private fun handlerAddBroadCast(jsBean: JSBean) {
        if (jsBean.params.isNullOrEmpty()) {
            return
        }
        val key = jsBean.params?.get("name") ?: return
        when (key) {
            // The callback name is captured from this request; a missing callback is sent as an
            // empty string rather than skipped.
            PARAMS_NAME_BARCODE_RESULT_FROM_NATIVE -> {//扫码成功后返回
                val fragment = mFragmentRef.get() ?: return
                val event = "EVENT_SCANNER_BAR_CODE_RESULT"
                observableSet.add(event)
                fragment.observeEvent(event, String::class.java) {
                    val jsCallbackBean = JSCallbackBean(METHOD_RECEIVED_BROADCAST)
                    jsCallbackBean.params["name"] = PARAMS_NAME_BARCODE_RESULT_FROM_NATIVE
                    jsCallbackBean.params["result"] = it
                    mAgent?.jsAccessEntrace?.quickCallJs(jsBean.callback ?: "", JSON.toJSONString(jsCallbackBean))
                }
            }
            PARAMS_NAME_USER_DELIVERY_ADDRESS_CHANGED_FROM_NATIVE -> {//地址选择
                val fragment = mFragmentRef.get() ?: return
                // Because the lambda captures the first jsBean, a later registration with a
                // different callback keeps answering the first callback.
                if (observableSet.contains("EVENT_ADDRESS_SELECTED")) {
                    return
                }
                observableSet.add("EVENT_ADDRESS_SELECTED")
                fragment.observeEvent("EVENT_ADDRESS_SELECTED") {
                    val callback = jsBean.callback
                    if (callback.isNullOrEmpty()) {
                        return@observeEvent
                    }
                    val jsCallbackBean = JSCallbackBean(METHOD_RECEIVED_BROADCAST)
                    jsCallbackBean.params["name"] = PARAMS_NAME_USER_DELIVERY_ADDRESS_CHANGED_FROM_NATIVE
                    mAgent?.jsAccessEntrace?.quickCallJs(callback, JSON.toJSONString(jsCallbackBean))
                }
            }
            PARAMS_NAME_PAYMENT_RESULT_FROM_NATIVE -> {//支付结果返回
                LogUtil.instance.logMessage("handlerAddBroadCast: $PARAMS_NAME_PAYMENT_RESULT_FROM_NATIVE + ${mFragmentRef.get()}")
                val fragment = mFragmentRef.get() ?: return
                if (observableSet.contains("EVENT_WECHAT_PAY_FINISH")) {
                    return
                }
                observableSet.add("EVENT_WECHAT_PAY_FINISH")
                // The filter below matches the fragment hash that payByWeChat passes to PayHelper
                // as the source code.
                fragment.observeEvent("EVENT_WECHAT_PAY_FINISH", WeChatEvent::class.java) {
                    // only handle events addressed to this fragment
                    if (it.sourceCode != fragment.hashCode().toString()) {
                        return@observeEvent
                    }
                    launch {
                        // Waits 100 ms before replying; since this runs in the bridge scope,
                        // onDestroy during the wait cancels both the reply and the navigation.
                        delay(100)
                        val callback = jsBean.callback
                        if (callback.isNullOrEmpty()) {
                            return@launch
                        }
                        // The event code decides the result: "0" gives "true", "-2" gives "false",
                        // and a code that is not a number is treated as 0.
                        val code = it.code.toIntOrNull() ?: 0
                        val jsCallbackBean = JSCallbackBean(METHOD_RECEIVED_BROADCAST)
                        jsCallbackBean.params["name"] = PARAMS_NAME_PAYMENT_RESULT_FROM_NATIVE
                        jsCallbackBean.params["orderId"] = mOrderId
                        jsCallbackBean.params["totalAmount"] = mAmount
                        jsCallbackBean.params["result"] = if (code == 0) "true" else "false"
                        mAgent?.jsAccessEntrace?.quickCallJs(callback, JSON.toJSONString(jsCallbackBean))
                        // After the page is told, the payment result screen is opened with the
                        // stored order id, amount and isFromMakeSure set to 1.
                        val activity = mFragmentRef.get() ?: return@launch
                        val bundle = Bundle()
                        bundle.putString("PAY_ORDER_ID", mOrderId)
                        bundle.putInt("isFromMakeSure", 1)
                        bundle.putString("PAY_MONEY_TOTAL", mAmount)
                        activity.navigateFragment("/payment/result", bundle)
                    }
                }
            }
        }
    }

    private fun handlerCamera(jsBean: JSBean) {
        when (jsBean.method) {
            METHOD_SHOW_BAR_CODE -> {//打开相机
                val fragment = mFragmentRef.get() ?: return
                // The scanner opens only after the camera permission callback fires, with request
                // code 1002.
                PermissionHelper.requestCamera(fragment) {
                    val scannerFragment = ZXingScannerFragment()
                    fragment.startForResult(scannerFragment, 1002)
                }
            }
        }
    }

    private fun authWechat(code: String) {
        launch {
            val response = UserCenterApi.bindWechat(code)
            if (response.isSuccess()) {
                ToastUtil.instance.showMessage("授权成功")
                payGroup(mOrderId, mAmount)
            } else {
                ToastUtil.instance.showMessage("授权失败")
            }
        }
    }

    /**
     * The same pay type value "2" is sent to PayRepository and PayHelper; the fragment hash is
     * passed along so the finish event can be traced back to this fragment.
     */
    private fun payByWeChat(orderGroupId: String) {
        launch {
            val response = PayRepository.payOrderGroup(orderGroupId, "2")
            if (response.isSuccess()) {
                val result = response.result
                if (result == null) {
                    ToastUtil.instance.showMessage("生成订单失败")
                    return@launch
                }
                // A successful response is assumed to carry a PayOrderGroupResponse; an empty
                // payArgs is reported like a null result.
                val payArgs = (result as PayOrderGroupResponse).payArgs
                if (payArgs.isNullOrEmpty()) {
                    ToastUtil.instance.showMessage("生成订单失败")
                } else {
                    val fragment = mFragmentRef.get() ?: return@launch
                    PayHelper.instance.payByType(
                        fragment.requireActivity(),
                        "2",
                        payArgs,
                        fragment.hashCode().toString()
                    )
                }
            } else {
                // Code "999" shows the authorisation-failure toast instead of the server message
                // and is not logged.
                if (response.code == "999") {
                    ToastUtil.instance.showMessage("授权失败")
                    return@launch
                }
                LogUtil.instance.logThrowable(response.error)
                ToastUtil.instance.showMessage(response.msg)
            }
        }
    }

    /**
     * The dialog only displays the amount; confirming calls payByWeChat with the order id, and
     * closing it starts nothing.
     */
    internal fun payGroup(totalRealPayId: String, totalAmount: String) {
        val fragment = mFragmentRef.get() ?: return
        val payDialog = PaySelectedDialog(fragment.requireContext(), object : PaySelectedDialog.PayListener {
            // Closing the dialog does nothing here; payment starts only in onPayConfirmed.
            override fun closePaySelected() {

            }

            override fun onPayConfirmed() {
                payByWeChat(totalRealPayId)
            }
        })
        payDialog.money = totalAmount
        payDialog.show()
    }

    private fun showBase64(base64: String) {
        val fragment = mFragmentRef.get() ?: return
        // BitmapFactory.decodeByteArray returns null when the bytes are not an image, and that
        // null is passed on to the share dialog.
        val decode = Base64.decode(base64, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
        val params = ShareParams()
        params.sharePattern = 1
        params.shareType = 1
        params.shareImageBitmap = bitmap
        ShareDialog.sharePoster(fragment.requireContext(), params)
    }

    private fun showPreImages(jsBean: JSBean) {
        if (jsBean.params.isNullOrEmpty()) {
            return
        }
        // urls is a JSON array encoded as a string, e.g. "[\"a.jpg\",\"b.jpg\"]", parsed into a
        // list below.
        val urls = jsBean.params!!.get("urls") ?: return
        if (urls.isEmpty()) {
            return
        }
        val images = JSON.parseArray(urls, String::class.java)
        val indexString = jsBean.params!!.get("index")
        // A missing or non-numeric index starts the preview at 0.
        val index = indexString?.toIntOrNull() ?: 0
        val view = mFragmentRef.get()?.view ?: return
        // The same list is passed as both image arguments.
        view.showMojito(images, images, index, object : MediaPreviewListener {

            override fun onDownload(context: Context, position: Int) {
                // position indexes the parsed list, so it points at the URL the viewer is showing.
                val url = images[position]
                val path = ImageSaver.instance.getSavePath(url)
                // GlobalScope lets the download outlive this bridge, so cancelling in onDestroy
                // does not stop a save in progress.
                GlobalScope.launch {
                    val result = CommonApi2.fetchFile(url, path)
                    if (result) {
                        // The media store is told only when fetchFile reports success, so the
                        // saved file is not announced otherwise.
                        ImageSaver.instance.notifyMediaStore(context, listOf(path))
                        ToastUtil.instance.showMessage("下载成功")
                    } else {
                        ToastUtil.instance.showMessage("下载失败")
                    }
                }
            }

            override fun onPageChanged(position: Int, allCount: Int) {

            }
        })
    }

    /**
     * The method values are what pages send, except received_broadcast, which only appears in
     * callbacks to the page; the _from_h5 names are sent with send_broadcast and the _from_native
     * names are registered with add_broadcast.
     */
    companion object {

        const val METHOD_SEND_BROADCAST = "send_broadcast"
        const val METHOD_ADD_BROADCAST = "add_broadcast"
        const val METHOD_RECEIVED_BROADCAST = "received_broadcast"
        const val METHOD_REMOVE_BROADCAST = "remove_broadcast"
        const val METHOD_SHOW_BAR_CODE = "showBarcode"
        const val METHOD_GO_BACK = "goback"
        const val METHOD_SHOW_IMAGE = "showImage"

        const val CLASS_NAVIGATOR = "navigator"
        const val CLASS_CAMERA = "camera"
        const val CLASS_MEDIA = "media" // 	{"method":"showImage","class":"media","params":{"index":0,"urls":[...]}}

        const val PARAMS_NAME_USER_COMMISSION_DID_CHANGE_FROM_H5 = "user_commission_did_change_from_h5" //用户选择佣金：更换原价/佣金报价
        const val PARAMS_NAME_USER_CHOOSE_COMMISSION_DID_CHANGE_FROM_H5 = "user_choose_commission_did_change_from_h5"
        const val PARAMS_NAME_BARCODE_RESULT_FROM_NATIVE = "barcode_result_from_native"
        const val PARAMS_NAME_APPLY_FOR_PAYMENT_CAPACITY_FROM_H5 = "apply_for_payment_capacity_from_h5"
        const val PARAMS_NAME_PAYMENT_RESULT_FROM_NATIVE = "payment_result_from_native"
        const val PARAMS_NAME_APPLY_FOR_SHARE_MANJIAN_CAPACITY_FROM_H5 = "apply_for_share_manjian_capacity_from_h5"
        const val PARAMS_NAME_USER_DELIVERY_ADDRESS_CHANGED_FROM_NATIVE = "user_delivery_address_changed_from_native" //用户切换了收货地址
    }

    /**
     * Installed in this scope's context, so exceptions from launch blocks are logged and reported
     * to Bugly as caught exceptions instead of reaching the thread's default handler.
     */
    class CoroutineExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogUtil.instance.logThrowable(exception)
            CrashReport.postCatchedException(exception)
        }

    }
}
