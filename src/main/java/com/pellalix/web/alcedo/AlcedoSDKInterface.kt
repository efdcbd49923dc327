/*
 * Bridges a WebView page's JavaScript to native features such as user info, environment data,
 * navigation, sharing, image picking and saving, image preview and payment. The page calls
 * postMessage with a JSON string; it is parsed into an AlcedoRequest, and the handler registered
 * under its method name is launched as a coroutine on the main thread. Handlers answer by building
 * a callback script from the original request and a response, then running it through the AgentWeb
 * held in mAgentWebWeak. So setAgentWeb must run before any handler replies. Image uploads are
 * answered later: uploadBase64Image stores the request and an outside caller finishes it through
 * sendCallback.
 */
package com.pellalix.web.alcedo

import android.content.Context
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.common.service.config.env.AppInitializer
import app.config.AppEnvironment
import app.event.WeChatEvent
import app.effect.observeEvent
import app.effect.requestStoragePermission
import app.shield.router.Router
import app.navigation.pickPhotos
import app.navigation.pickPhotosWithEngine
import app.media.preview.core.MediaPreviewListener
import app.share.media.ImageSaver
import app.share.callback.ShareCallback
import app.clipboard.BitmapConverter
import app.share.launcher.ShareDispatcher
import app.seller.module.api.account.AccountHelper
import app.session.store.SessionStore
import app.api.business.CommonApi2
import pay.PayHelper
import app.web.bridge.AlcedoScripts
import com.alibaba.fastjson.JSON
import com.just.agentweb.AgentWeb
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.share.ShareAggregateDialog
import com.pellalix.share.ShareDialog
import com.pellalix.share.SharePosterDialog
import com.pellalix.share.bean.ShareParams
import com.pellalix.share.view.share.ShareType
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.JsShareResponse
import com.pellalix.viewmodel.business.model.UserLoginModelForJS
import com.pellalix.web.BaseWebFragment
import com.pellalix.web.alcedo.model.AlcedoRequest
import com.pellalix.web.alcedo.model.AlcedoResponse
import com.pellalix.web.alcedo.model.AlcedoStatus
import com.teldavio.nideextension.mojito.showMojitoGallery
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Being its own CoroutineScope lets each bare launch in this class run in coroutineContext. The
 * lifecycle observer methods only write log lines.
 */
class AlcedoSDKInterface(fragment: BaseWebFragment) : CoroutineScope, LifecycleObserver {

    /**
     * Held weakly so the bridge does not keep the fragment alive; each use goes through get() and
     * quietly skips the work when the fragment is gone.
     */
    private val fragmentRef: WeakReference<BaseWebFragment> = WeakReference(fragment)

    /**
     * Lateinit: if any handler reads it before setAgentWeb, an
     * UninitializedPropertyAccessException is thrown inside the coroutine and reaches the
     * exception handler instead of a reply.
     */
    private lateinit var mAgentWebWeak: WeakReference<AgentWeb?>

    /**
     * Only one upload can wait at a time; a second uploadBase64Image overwrites the first, whose
     * page callback is then never sent.
     */
    private var pendingRequest: AlcedoRequest? = null

    /**
     * Maps the method string sent by the page to its handler; postMessage answers any key not
     * found here with a toast.
     */
    private val handlers: HashMap<String, (AlcedoRequest) -> Unit> = HashMap()

    /**
     * Registers the nine method names the page may send; a JS name can differ from the Kotlin
     * name, e.g. "downloadImage" runs jsDownloadImage and "showPreview" runs jsPreview.
     */
    init {
        handlers["log"] = { logMessage(it) }
        handlers["getEnv"] = { getEnv(it) }
        handlers["getUserInfo"] = { getUserInfo(it) }
        handlers["uploadBase64Image"] = { uploadBase64Image(it) }
        handlers["push"] = { push(it) }
        handlers["shareFromNativeComponent"] = { shareFromNativeComponent(it) }
        handlers["downloadImage"] = { jsDownloadImage(it) }
        handlers["pay"] = { pay(it) }
        handlers["showPreview"] = { jsPreview(it) }
    }

    /**
     * SupervisorJob keeps one failing handler from cancelling the others. Dispatchers.Main puts
     * WebView and dialog work on the UI thread. Exceptions thrown inside launched handlers are
     * logged and reported to the crash service, and the page gets no reply.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, e ->
            LogUtil.instance.logError(e)
            CrashReport.postCatchedException(e)
        }

    /**
     * ON_ANY is delivered for every lifecycle event, so each change logs twice: here and in its
     * specific method.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_ANY)
    fun onAny() {
        logDebug("WebViewFragment onAny")
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        logDebug("WebViewFragment onCreate")
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        logDebug("WebViewFragment onDestroy")
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        logDebug("WebViewFragment onPause")
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume() {
        logDebug("WebViewFragment onResume")
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onStart() {
        logDebug("WebViewFragment onStart")
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onStop() {
        logDebug("WebViewFragment onStop")
    }

    /**
     * WebView calls JavascriptInterface methods on its own bridge thread, not the main thread,
     * which is why the handler is moved onto Main with launch.
     */
    @JavascriptInterface
    fun postMessage(message: String?) {
        logDebug("开始获取信息")
        // Null or empty messages are dropped without any callback to the page.
        if (message.isNullOrEmpty()) {
            logDebug("message is null")
            return
        }

        try {
            logDebug(message)
            // Malformed JSON throws here and is caught below, so the page receives no callback.
            val alcedoRequest = JSON.parseObject(message, AlcedoRequest::class.java)
            // A missing method becomes "", which is never a registered key, so it takes the toast
            // path.
            val method = alcedoRequest.method ?: ""
            if (handlers.containsKey(method)) {
                // launch returns at once; exceptions inside the handler are not caught by this try
                // but by the scope's exception handler.
                launch { handlers[method]?.invoke(alcedoRequest) }
            } else {
                // Unknown methods only show a toast saying this version does not support the
                // feature; no callback is sent.
                ToastUtil.instance.showMessage("当前版本不支持此功能")
            }
            logDebug("结束获取信息")
        } catch (e: Exception) {
            // Only parsing and dispatch errors land here; handler errors happen later in the
            // coroutine.
            logDebug("解析异常 $e")
        }
    }

    /**
     * The origin check runs before the login check, so a foreign page is refused even when a user
     * is logged in. One of three responses is always built and sent.
     */
    private fun getUserInfo(request: AlcedoRequest) {
        val userInfo = SessionStore.getUserLoginModel()
        val jwtInfo = SessionStore.getJwtToken()
        // The session id and token go only to pages of the app's own web origin.
        val pageUrl = Uri.parse(mAgentWebWeak.get()?.webCreator?.webView?.url ?: "")
        // The config is cast to AppInitializer; any other type throws ClassCastException. Both
        // scheme and authority (host plus port) must match, so the same host on another port is
        // refused. A missing page URL parses with a null scheme and is refused.
        val webBaseUrl = Uri.parse((AppEnvironment.getConfig() as AppInitializer).getWebBaseUrl())
        val response = if (pageUrl.scheme != webBaseUrl.scheme || pageUrl.authority != webBaseUrl.authority) {
            AlcedoResponse(status = AlcedoStatus.Faild.name, msg = "当前页面不支持此功能")
        } else if (userInfo == null) {
            AlcedoResponse(status = AlcedoStatus.Faild.name, msg = "用户未登录")
        } else {
            // Absent nickname or token become empty strings, so the page still receives both
            // fields.
            val nickname = SessionStore.getAccountInfo()?.nickname ?: ""
            val token = jwtInfo?.token ?: ""
            //新类型准备数据
            val newModel = UserLoginModelForJS(
                userInfo.inviteCode,
                userInfo.memberInviteCode,
                userInfo.role_name,
                userInfo.sessionid,
                userInfo.uuid,
                nickname,
                token
            )
            // The model is placed into result already serialized as a JSON string.
            AlcedoResponse(
                status = AlcedoStatus.Success.name,
                msg = AlcedoStatus.Success.name,
                result = JSON.toJSONString(newModel)
            )
        }

        // Sent for every branch above; skipped only when the AgentWeb reference has been cleared.
        mAgentWebWeak.get()?.jsAccessEntrace?.callJs(AlcedoScripts.buildCallbackScript(request, response))
    }

    private fun logMessage(request: AlcedoRequest) {
        // A missing msg is logged as the literal text "null".
        val msg = request.params?.get("msg") ?: "null"
        logDebug(msg)
    }

    private fun pay(request: AlcedoRequest) {
        // With no paymentModel the default "{}" has no "wechat" key and falls to the
        // unsupported-channel toast.
        val paymentModelStr = request.params?.get("paymentModel") ?: "{}"
        //paymentModelStr,支付方式
        val paymentModel = JSONObject(paymentModelStr)
        if (paymentModel.has("wechat")) {
            // org.json getString returns a nested object in its string form, so "wechat" works
            // both as an embedded object and as a JSON-encoded string.
            val wechat = paymentModel.getString("wechat")
            val wechatModel = JSONObject(wechat)
            // Without appId the page is told by toast only; no callback is sent.
            if (!wechatModel.has("appId")) {
                ToastUtil.instance.showMessage("暂不支持此支付渠道")
                return
            }
            weChatPay(request, wechatModel)
        } else {
            ToastUtil.instance.showMessage("暂不支持此支付渠道")
        }
    }

    /**
     * source must be a JSON array of URL strings. A missing source returns with no reply.
     * Otherwise success is replied even when no context exists and no gallery opened.
     */
    private fun jsPreview(request: AlcedoRequest) {
        val params = request.params
        val source = params?.get("source") ?: return
        // A non-array source throws here and is handled by the scope's exception handler.
        val urls: List<String> = JSON.parseArray(source, String::class.java)
        val context = fragmentRef.get()?.context
        if (context != null) {
            // The same list is passed for both URL lists, and the gallery opens at position 0.
            context.showMojitoGallery(urls, urls, 0, object : MediaPreviewListener {
                override fun onDownload(context: Context, position: Int) {
                    // position indexes the same urls list the gallery was opened with.
                    val url = urls[position]
                    val path = ImageSaver.resolveSavePath(url)
                    // Runs in GlobalScope, not this bridge's scope, so its failures do not reach
                    // coroutineContext's handler. On success the file is saved to the album and a
                    // toast is shown.
                    GlobalScope.launch {
                        if (CommonApi2.fetchFile(url, path)) {
                            ImageSaver.saveToAlbum(context, listOf(path))
                            ToastUtil.instance.showMessage("下载成功")
                        } else {
                            ToastUtil.instance.showMessage("下载失败")
                        }
                    }
                }

                // Page changes need no action.
                override fun onPageChanged(current: Int, total: Int) = Unit

                override fun onShare(context: Context, position: Int) {
                    val params = ShareParams()
                    params.sharePattern = 1
                    params.shareType = 1
                    params.shareImageUrl = urls[position]
                    ShareDispatcher().share(context, params)
                }
            }, false, null, true)
        }
        // The reply carries success as soon as the gallery call returns, not when the user closes
        // it.
        mAgentWebWeak.get()?.jsAccessEntrace?.callJs(
            AlcedoScripts.buildCallbackScript(
                request,
                AlcedoResponse(AlcedoStatus.Success.name, msg = "success")
            )
        )
    }

    /**
     * Neither branch sends a callback; an empty or missing url only shows a failure toast.
     */
    private fun push(request: AlcedoRequest) {
        val params = request.params
        val url = params?.get("url") ?: ""
        if (url.isNotEmpty()) {
            fragmentRef.get()?.let { fragment ->
                Router.openInCommonFragment(fragment, url)
            }
        } else {
            ToastUtil.instance.showMessage("跳转失败")
        }
    }

    /**
     * type "1" shares a link and any other type shares a picture. In the link case, h5Url and
     * miniPath pick the dialog: both non-empty opens the aggregate dialog, only h5Url gives a web
     * share, only miniPath a mini-program share, and neither does nothing and sends no reply.
     */
    private fun shareFromNativeComponent(request: AlcedoRequest) {
        val params = request.params
        val type = params?.get("type") ?: ""
        if (type == "1") {
            val title = params?.get("title") ?: ""
            val content = params?.get("content") ?: ""
            val h5Url = params?.get("h5Url") ?: ""
            val miniPath = params?.get("miniPath") ?: ""
            val h5Logo = params?.get("h5Logo") ?: ""
            val miniCover = params?.get("miniCover") ?: ""
            if (h5Url.isNotEmpty() && miniPath.isNotEmpty()) {
                // requireContext throws IllegalStateException if the fragment is detached, and
                // that exception reaches the scope's handler.
                fragmentRef.get()?.requireContext()?.let {
                    val shareDialog = ShareAggregateDialog(it, ShareType.AGGREGATE)
                    shareDialog.setUrls(h5Url, miniPath)
                    shareDialog.setPosterParams("", "", miniCover)
                    shareDialog.setShareParams(title, content, h5Logo)
                    shareDialog.show()
                    // Completion is reported as soon as the dialog is shown, not after the user
                    // finishes sharing.
                    sendShareResult(request, 1)
                }
            } else if (h5Url.isNotEmpty()) {
                //只有url不为空
                val params = ShareParams()
                params.sharePattern = 2
                params.shareType = 1
                params.shareTitle = title
                params.shareContent = content
                params.shareLogoUrl = h5Logo
                params.shareWebPageUrl = h5Url
                fragmentRef.get()?.requireContext()?.let {
                    ShareDialog.shareH5(it, params)
                    sendShareResult(request, 1)
                }
            } else if (miniPath.isNotEmpty()) {
                //只有miniPath不为空
                val params = ShareParams()
                params.sharePattern = 3
                params.shareType = 1
                params.shareWithShareTicket = true
                params.shareWebPageUrl = miniPath
                params.shareHdImageData = miniCover
                // The account user name travels with the mini-program share.
                params.shareUserName = AccountHelper.instance.userName
                params.sharePath = miniPath
                params.shareTitle = content
                fragmentRef.get()?.requireContext()?.let {
                    // ShareStatusCallback ignores the outcome, so the page is always told the
                    // share completed.
                    ShareDispatcher().shareWithCallback(it, params, ShareStatusCallback())
                    sendShareResult(request, 1)
                }
            }
        } else {
            //h5PicData与miniPicData
            val dataType = params?.get("dataType") ?: ""
            // Any dataType other than "1" or "2" returns silently, and the page gets no callback.
            if (dataType == "1" || dataType == "2") {
                val h5PicData = params?.get("h5PicData") ?: ""
                val miniPicData = params?.get("miniPicData") ?: ""
                // With both images present, the poster dialog receives both, and dataType tells it
                // how to read them.
                if (h5PicData.isNotEmpty() && miniPicData.isNotEmpty()) {
                    fragmentRef.get()?.requireContext()?.let { it ->
                        val sharePosterDialog = SharePosterDialog(it)
                        sharePosterDialog.setShareData(dataType, h5PicData, miniPicData)
                        sharePosterDialog.show()
                        sendShareResult(request, 1)
                    }
                } else if (h5PicData.isNotEmpty() || miniPicData.isNotEmpty()) {
                    val params = ShareParams()
                    params.sharePattern = 1
                    params.shareType = 1
                    // dataType "1" treats the data as an image URL; "2" decodes it as base64 into
                    // a bitmap. ifEmpty prefers h5PicData: with h5PicData "" and miniPicData "x",
                    // "x" is used. If both are empty, nothing is shared and no reply is sent.
                    if (dataType == "1") {
                        params.shareImageUrl = h5PicData.ifEmpty {
                            miniPicData
                        }
                    } else {
                        params.shareImageBitmap = BitmapConverter.base64ToBitmap(
                            h5PicData.ifEmpty {
                                miniPicData
                            }
                        )
                    }
                    fragmentRef.get()?.requireContext()?.let {
                        ShareDialog.sharePoster(it, params, PosterStatusCallback())
                        sendShareResult(request, 1)
                    }
                }
            } else {
                return
            }
        }
    }

    /**
     * The request is stored before validation. type and source must both parse as integers. source
     * 1, 2 and 3 each start a different picker; any other number starts nothing and leaves the
     * request waiting for sendCallback.
     */
    private fun uploadBase64Image(request: AlcedoRequest) {
        pendingRequest = request
        val params = request.params
        val type = params?.get("type")?.toIntOrNull()
        val source = params?.get("source")?.toIntOrNull()
        if (type != null && source != null) {
            // The choose type is handed to the fragment before the picker opens.
            fragmentRef.get()?.setChooseType(type)
            when (source) {
                1 -> fragmentRef.get()?.pickPhotos(1010)
                2 -> fragmentRef.get()?.pickPhotosWithEngine(1011)
                3 -> fragmentRef.get()?.showChooseDialog()
            }
        } else {
            // Missing or non-numeric values get an immediate Faild reply asking the user to update
            // the app.
            val response = AlcedoResponse(status = AlcedoStatus.Faild.name, msg = "不支持，请更新应用")
            mAgentWebWeak.get()?.jsAccessEntrace?.callJs(AlcedoScripts.buildCallbackScript(request, response))
        }
    }

    /**
     * Must be called before any handler replies. A null argument is allowed and turns every reply
     * into a no-op.
     */
    fun setAgentWeb(agentWeb: AgentWeb?) {
        this.mAgentWebWeak = WeakReference(agentWeb)
    }

    /**
     * The result is the environment JSON built by AlcedoScripts, always sent with Success.
     */
    private fun getEnv(request: AlcedoRequest) {
        val response = AlcedoResponse(
            status = AlcedoStatus.Success.name,
            msg = AlcedoStatus.Success.name,
            result = AlcedoScripts.buildEnvironmentJson()
        )
        mAgentWebWeak.get()?.jsAccessEntrace?.callJs(AlcedoScripts.buildCallbackScript(request, response))
    }

    private fun logDebug(msg: String) {
        // Wraps every message in a fixed prefix and padding so bridge traffic is easy to find in
        // logs.
        LogUtil.instance.logMessage("Alcedo JS交互=========================$msg=========================")
    }
    /**
     * 保存图片
     */
    private fun jsDownloadImage(request: AlcedoRequest) {
        // An empty source gets only a toast. Otherwise storage permission is requested first; a
        // denial replies Cancel. Granted, a "data:image" source is decoded and saved, and an
        // "http" prefix (covering https) is downloaded. Anything else replies Faild.
        val params = request.params
        val source = params?.get("source") ?: ""
        if (source.isEmpty()) {
            ToastUtil.instance.showMessage("图片资源错误")
        } else {
            fragmentRef.get()?.let { fragment ->
                fragment.requestStoragePermission({
                    if (source.startsWith("data:image")) {
                        //base64保存
                        val bitmap = BitmapConverter.base64ToBitmap(source)
                        val path = ImageSaver.saveBitmap(bitmap)
                        // An empty path from saveBitmap signals that the write failed.
                        if (path.isEmpty()) {
                            mAgentWebWeak.get()?.jsAccessEntrace?.callJs(
                                AlcedoScripts.buildCallbackScript(
                                    request,
                                    AlcedoResponse(status = AlcedoStatus.Faild.name, msg = "下载失败")
                                )
                            )
                        } else {
                            // The fragment is read again because the permission callback can run
                            // after it was detached.
                            fragmentRef.get()?.let { fragment ->
                                ImageSaver.saveToAlbum(fragment.requireContext(), listOf(path))
                            }
                            mAgentWebWeak.get()?.jsAccessEntrace?.callJs(
                                AlcedoScripts.buildCallbackScript(
                                    request,
                                    AlcedoResponse(status = AlcedoStatus.Success.name, msg = "下载成功")
                                )
                            )
                        }
                    } else if (source.startsWith("http")) {
                        //网络图下载保存
                        launch {
                            // The save path is derived from the URL before the download starts.
                            val path = ImageSaver.resolveSavePath(source)
                            if (CommonApi2.fetchFile(source, path)) {
                                fragmentRef.get()?.let { fragment ->
                                    ImageSaver.saveToAlbum(fragment.requireContext(), listOf(path))
                                }
                                mAgentWebWeak.get()?.jsAccessEntrace?.callJs(
                                    AlcedoScripts.buildCallbackScript(
                                        request,
                                        AlcedoResponse(status = AlcedoStatus.Success.name, msg = "下载成功")
                                    )
                                )
                            } else {
                                mAgentWebWeak.get()?.jsAccessEntrace?.callJs(
                                    AlcedoScripts.buildCallbackScript(
                                        request,
                                        AlcedoResponse(status = AlcedoStatus.Faild.name, msg = "下载失败")
                                    )
                                )
                            }
                        }
                    } else {
                        mAgentWebWeak.get()?.jsAccessEntrace?.callJs(
                            AlcedoScripts.buildCallbackScript(
                                request,
                                AlcedoResponse(status = AlcedoStatus.Faild.name, msg = "暂不支持此资源格式")
                            )
                        )
                    }
                }, {
                    mAgentWebWeak.get()?.jsAccessEntrace?.callJs(
                        AlcedoScripts.buildCallbackScript(
                            request,
                            AlcedoResponse(status = AlcedoStatus.Cancel.name, msg = "未获取相册权限")
                        )
                    )
                })
            }
        }
    }

    private fun weChatPay(request: AlcedoRequest, weChatJson: JSONObject) {
        // org.json getString throws JSONException for a missing key. The scope's handler then
        // catches it, no payment starts, and the page gets no reply.
        val appId = weChatJson.getString("appId") ?: ""
        val partnerId = weChatJson.getString("partnerId") ?: ""
        val prepayId = weChatJson.getString("prepayId") ?: ""
        val nonce = weChatJson.getString("nonce") ?: ""
        val time = weChatJson.getString("time") ?: ""
        val packageValue = weChatJson.get("package") ?: ""
        val sign = weChatJson.get("sign") ?: ""
        // read but not forwarded; a missing key still fails here
        weChatJson.get("signType")
        // The result observer is registered before the payment is launched, so the finish event
        // cannot arrive unobserved.
        fragmentRef.get()?.let { fragment ->
            fragment.observeEvent(
                "EVENT_WECHAT_PAY_FINISH",
                WeChatEvent::class.java
            ) { event ->
                if (event.sourceCode != (request.callbackId ?: "")) {
                    return@observeEvent
                }
                // A non-numeric code becomes -1 and falls into the failure branch. Only 0 counts
                // as success and only -2 as cancel.
                val errCode = event.code.toIntOrNull() ?: -1
                val json = JSONObject()
                if (errCode == 0) {
                    json.put("status", "Success")
                    json.put("msg", "支付成功")
                    json.put("wechatResult", weChatJson.toString())
                } else if (-2 == errCode) {
                    json.put("status", "Cancel")
                    json.put("msg", "支付取消")
                    json.put("wechatResult", weChatJson.toString())
                } else {
                    json.put("status", "Failed")
                    json.put("msg", "支付失败")
                    json.put("wechatResult", weChatJson.toString())
                }
                // The outer status is always Success; the real outcome is the "status" field
                // inside the result JSON, alongside the original payment JSON.
                mAgentWebWeak.get()?.jsAccessEntrace?.callJs(
                    AlcedoScripts.buildCallbackScript(
                        request,
                        AlcedoResponse(
                            status = AlcedoStatus.Success.name,
                            msg = AlcedoStatus.Success.name,
                            result = json.toString()
                        )
                    )
                )
            }
            // The fields are renamed to lowercase keys, e.g. nonce becomes noncestr and time
            // becomes timestamp. The callbackId passed last is the same value the observer
            // compares sourceCode against.
            PayHelper.payByType(
                fragment.requireContext(),
                "2",
                JSONObject().apply {
                    put("appid", appId)
                    put("partnerid", partnerId)
                    put("prepayid", prepayId)
                    put("noncestr", nonce)
                    put("timestamp", time)
                    put("package", packageValue)
                    put("sign", sign)
                }
                    .toString(),
                request.callbackId ?: ""
            )
        }
    }

    /**
     * Ignores the share outcome; the page was already told the result when the dialog opened.
     */
    private class ShareStatusCallback : ShareCallback {
        override fun onShareResult(boolean: Boolean) {
        }
    }

    private class PosterStatusCallback : ShareCallback {
        override fun onShareResult(boolean: Boolean) {
        }
    }

    /**
     * Codes 1, 2 and 3 map to done, cancelled and saved; any other value replies Faild with a
     * share-failed message. Every call in this class passes 1.
     */
    private fun sendShareResult(request: AlcedoRequest, result: Int) {
        val model = if (result == 1) {
            JsShareResponse(1, "分享完成")
        } else if (result == 2) {
            JsShareResponse(2, "取消分享")
        } else if (result == 3) {
            JsShareResponse(3, "保存成功")
        } else {
            null
        }
        mAgentWebWeak.get()?.jsAccessEntrace?.callJs(
            AlcedoScripts.buildCallbackScript(
                request,
                if (model != null) {
                    AlcedoResponse(
                        status = AlcedoStatus.Success.name,
                        msg = AlcedoStatus.Success.name,
                        result = JSON.toJSONString(model)
                    )
                } else {
                    AlcedoResponse(
                        status = AlcedoStatus.Faild.name,
                        msg = "分享失败"
                    )
                }
            )
        )
    }

    /**
     * Called from outside once a picked image is processed, and does nothing when no request is
     * pending. Success serializes result with fastjson; other statuses always send "{}". An empty
     * msg is replaced by the status name, e.g. (Cancel, x, "") sends status "Cancel", msg
     * "Cancel", result "{}".
     */
    fun sendCallback(status: AlcedoStatus, result: Any?, msg: String) {
        pendingRequest?.let { request ->
            val callbackMsg = msg.ifEmpty { status.name }
            val response = if (status == AlcedoStatus.Success) {
                AlcedoResponse(
                    status = status.name,
                    msg = callbackMsg,
                    result = JSON.toJSONString(result)
                )
            } else {
                AlcedoResponse(status = status.name, msg = callbackMsg, result = "{}")
            }
            mAgentWebWeak.get()?.jsAccessEntrace?.callJs(
                AlcedoScripts.buildCallbackScript(request, response).also {
                    // Logs the exact script sent to the page.
                    LogUtil.instance.logMessage("responseUploadImage: $it")
                }
            )
        }
        // Cleared in every case, so a second call for the same upload sends nothing.
        pendingRequest = null
    }
}
