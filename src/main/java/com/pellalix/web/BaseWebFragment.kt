/*
 * Hosts a web page in a fragment through AgentWeb and links it to native features: two JavaScript
 * interfaces, a photo picker for page file inputs, an optional crop-and-upload path, and routing
 * of non-http links. onViewCreated calls initWeb, which builds the AgentWeb inside the subclass's
 * parent view with ChromeClient and PageWebViewClient. A file request from the page stores its
 * ValueCallback and opens the choose dialog. onActivityResult then either answers and clears that
 * callback, or, when chooseType equals CHOOSE_TYPE_CROP_P, crops the photo and uploads it,
 * reporting to the page through mAlcedoSDKInterface. Fragment pause, resume and destroy are
 * forwarded to the WebView's lifecycle.
 */
package com.pellalix.web

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultDownloadImpl
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.LollipopFixedWebView
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebListenerManager
import com.just.agentweb.WebViewClient
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.viewmodel.WebViewViewModel
import com.pellalix.web.alcedo.AlcedoSDKInterface
import com.pellalix.web.alcedo.model.AlcedoStatus
import com.evdalin.common.base.CommonFragment
import app.api.business.CommonApi2
import app.clipboard.FileSaver
import app.base.ui.StatusBarUtils
import app.web.bridge.AlcedoScripts
import app.effect.postEvent
import app.navigation.cropImage
import app.navigation.pickPhotos
import app.navigation.pickPhotosWithEngine
import app.shield.router.Router
import app.shield.router.RouteMapper
import kotlinx.coroutines.launch
import java.io.File
import java.util.ArrayList
import java.util.HashMap

abstract class BaseWebFragment : CommonFragment() {

    /**
     * Null until initWeb builds it; every use goes through a safe call, so calls made before
     * onViewCreated do nothing.
     */
    var agentWeb: AgentWeb? = null
    /**
     * Both interfaces are assigned at the start of initWeb and must not be read before
     * onViewCreated has run.
     */
    lateinit var mAndroidInterface: AndroidInterface
    lateinit var mAlcedoSDKInterface: AlcedoSDKInterface

    /**
     * Pending answer for a page file input. The single-Uri form comes from the openFileChooser
     * overloads and the array form from onShowFileChooser; each is answered once and then set to
     * null.
     */
    private var fileCallback: ValueCallback<Uri>? = null
    private var fileCallbacks: ValueCallback<Array<Uri>>? = null
    /**
     * Set through setChooseType; -1 means no mode and CHOOSE_TYPE_CROP_P (2) sends picked photos
     * to cropping. It is reset to -1 after each result, and its string form is sent with the
     * upload.
     */
    private var chooseType = -1
    private val pageClient = PageWebViewClient()
    /**
     * Output path chosen by cropPhoto; an empty string means no crop is pending.
     */
    private var cropImagePath: String = ""

    private var chromeClient = ChromeClient()

    /**
     * Scoped to the host activity, so fragments in the same activity share one instance and its
     * refresh event.
     */
    val viewModel: WebViewViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WebViewViewModel::class.java)
    }

    /**
     * Subclasses supply the container the WebView is added to (match_parent both ways) and show
     * the title reported by the page.
     */
    abstract fun createParentView(): ViewGroup
    abstract fun setPageTitle(title: String?)

    fun showChooseDialog() {
        val dailog = MediaSelectedDialog(requireContext())
        dailog.setCancelListener(object : MediaSelectedDialog.CancelListener {
            override fun cancel() {
                // Cancelling answers both callbacks with null so the page is not left waiting,
                // then drops them.
                fileCallback?.onReceiveValue(null)
                fileCallbacks?.onReceiveValue(null)
                fileCallback = null
                fileCallbacks = null
            }
        })
        dailog.addItems(listOf("拍照", "从手机相册选择"))
        // Position 0 launches pickPhotos with request 1010 and position 1 launches
        // pickPhotosWithEngine with 1011; onActivityResult handles both codes alike.
        dailog.selectListener { position, _ ->
            when (position) {
                0 -> {
                    pickPhotos(1010)
                }
                1 -> {
                    pickPhotosWithEngine(1011)
                }
            }
        }
        dailog.show()
    }

    fun setChooseType(type: Int) {
        chooseType = type
    }

    private fun isCropMode(): Boolean = chooseType == CHOOSE_TYPE_CROP_P

    /**
     * When no download listener is given, creates AgentWeb's default download handler with the
     * permission interceptor, then defers to the base class.
     */
    private class AgentWebSettingsImpl(private val activity: Activity) : AbsAgentWebSettings() {
        override fun bindAgentWebSupport(agentWeb: AgentWeb) {
        }

        override fun setDownloader(
            webView: WebView,
            downloadListener: DownloadListener?
        ): WebListenerManager {
            var downloadListener = downloadListener
            if (null == downloadListener) {
                downloadListener = DefaultDownloadImpl.create(
                    activity, webView, mAgentWeb.permissionInterceptor
                )
            }
            return super.setDownloader(webView, downloadListener)
        }
    }

    /**
     * Subclasses return false to keep onPause and onResume from pausing and resuming the WebView.
     */
    open fun isWebLifecycleEnabled(): Boolean = true

    protected fun createWebSettings(activity: Activity): IAgentWebSettings<*> {
        return AgentWebSettingsImpl(activity)
    }

    protected fun initWeb() {
        mAndroidInterface = AndroidInterface(agentWeb, this)
        mAlcedoSDKInterface = AlcedoSDKInterface(this)
        // mAlcedoSDKInterface follows the fragment lifecycle and receives the built AgentWeb below
        // through setAgentWeb.
        lifecycle.addObserver(mAlcedoSDKInterface)

        // The page reaches mAndroidInterface and mAlcedoSDKInterface under the two JavaScript
        // names given below; opening other apps is disallowed and unknown URLs are intercepted.
        agentWeb = AgentWeb.with(this) //传入Activity or Fragment
            .setAgentWebParent(
                createParentView(),
                FrameLayout.LayoutParams(-1, -1)
            ) // 传入AgentWeb的父控件
            .useDefaultIndicator() // 使用默认进度条
            .setWebView(LollipopFixedWebView(requireContext()))
            .setAgentWebWebSettings(createWebSettings(requireActivity())) // 设置 AgentWebSettings。
            .setWebViewClient(pageClient)
            .setWebChromeClient(chromeClient)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) // 严格模式
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1) // 错误页布局
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW) // 不允许跳转到其他应用
            .interceptUnkownUrl() //设置拦截未知链接
            .addJavascriptInterface("AlcedoSKD", mAndroidInterface)
            .addJavascriptInterface("AlcedoSDK", mAlcedoSDKInterface)
            .createAgentWeb()
            .ready()
            .get()
        agentWeb?.apply {
            mAlcedoSDKInterface.setAgentWeb(this)
            val userAgent = agentWebSettings.webSettings.userAgentString
            // Appends the app marker to the WebView's default user agent, so requests and page
            // scripts see the default string followed by " nirvana AlcedoApp".
            agentWebSettings.webSettings.userAgentString = "$userAgent nirvana AlcedoApp"
        }

        // A refresh event on the shared view model reloads the current page, observed only while
        // this fragment's view exists.
        viewModel.getRefreshEvent.observe(viewLifecycleOwner) {
            reloadWeb()
        }
    }

    protected fun reloadWeb() {
        agentWeb?.urlLoader?.reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        LogUtil.logMessage("onActivityResult: [$requestCode, $resultCode, \$${JSON.toJSONString(data)}]")
        // A non-OK result for any request cancels everything pending: both file callbacks get
        // null, crop state is cleared and the page receives a Cancel callback.
        if (Activity.RESULT_OK != resultCode) {
            fileCallback?.onReceiveValue(null)
            fileCallbacks?.onReceiveValue(null)
            fileCallback = null
            fileCallbacks = null
            chooseType = -1
            cropImagePath = ""
            mAlcedoSDKInterface.sendCallback(AlcedoStatus.Cancel, null, "取消")
            return
        }
        when (requestCode) {
            1010 -> {
                if (null == data) return
                // The pickers return Photo objects under this key; their uris are collected in
                // order, and an absent list leaves the list empty.
                val resultPhotos = data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                val uris = ArrayList<Uri>()
                if (null != resultPhotos) {
                    for (photo in resultPhotos) {
                        uris.add(photo.uri)
                    }
                }

                // In crop mode the first photo goes to cropPhoto and chooseType is kept, so the
                // crop result can still read it.
                if (isCropMode()) {
                    cropPhoto(uris.first())
                    return
                } else {
                    chooseType = -1
                    // Otherwise the single-Uri callback takes priority, getting the first uri or
                    // null; if it is unset, the array callback gets every uri. Whichever answered
                    // is cleared.
                    fileCallback?.apply {
                        onReceiveValue(uris.firstOrNull())
                        fileCallback = null
                    } ?: run {
                        fileCallbacks?.apply {
                            onReceiveValue(uris.toTypedArray())
                            fileCallbacks = null
                        }
                    }
                }
            }
            1011 -> {
                if (null == data) return
                val resultPhotos =
                    data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                val uris = ArrayList<Uri>()
                if (null != resultPhotos) {
                    for (photo in resultPhotos) {
                        uris.add(photo.uri)
                    }
                }
                LogUtil.logMessage("onActivityResult: $chooseType, ${uris.firstOrNull()}")
                if (isCropMode()) {
                    // With no photo picked, nothing is cropped and no callback is sent.
                    uris.firstOrNull()?.let { cropPhoto(it) }
                    return
                } else {
                    chooseType = -1
                    fileCallback?.apply {
                        onReceiveValue(uris.firstOrNull())
                        fileCallback = null
                    } ?: run {
                        fileCallbacks?.apply {
                            onReceiveValue(uris.toTypedArray())
                            fileCallbacks = null
                        }
                    }
                }
            }
            REQUEST_CROP_PHOTO_CODE -> {
                if (null != data) {
                    val uri = data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                }
                // The upload uses the file at cropImagePath and sends chooseType as text, so
                // chooseType 2 uploads with type "2".
                if (cropImagePath.isNotEmpty()) {
                    val file = File(cropImagePath)
                    val ct = chooseType.toString()
                    if (file.exists()) {
                        // ct and file are captured before chooseType and cropImagePath are reset
                        // below, so the reset does not change what the coroutine uploads.
                        launch {
                            val result = CommonApi2.uploadFile(ct, file)
                            // A successful result goes to the page as Success with the response
                            // and its msg; a null or failed result goes as Faild.
                            if (result?.isSuccess() == true) {
                                mAlcedoSDKInterface.sendCallback(AlcedoStatus.Success, result, result.msg)
                            } else {
                                mAlcedoSDKInterface.sendCallback(AlcedoStatus.Faild, result, result?.msg ?: "")
                            }
                        }
                    } else {
                        // Both a missing crop file and an empty crop path report Faild to the
                        // page.
                        mAlcedoSDKInterface.sendCallback(AlcedoStatus.Faild, null, "上传失败")
                    }
                } else {
                    mAlcedoSDKInterface.sendCallback(AlcedoStatus.Faild, null, "上传失败")
                }
                chooseType = -1
                cropImagePath = ""
            }
        }
    }

    override fun onDestroy() {
        // mAndroidInterface is released before the WebView is destroyed.
        mAndroidInterface.onDestroy()
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        if (isWebLifecycleEnabled()) {
            agentWeb?.webLifeCycle?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        if (isWebLifecycleEnabled()) {
            agentWeb?.webLifeCycle?.onResume()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initWeb runs here because createParentView and viewLifecycleOwner need the created view;
        // the window then pans instead of resizing for the soft keyboard.
        initWeb()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        StatusBarUtils.setStatusBarMode(requireActivity())
    }

    override fun onBackPressedSupport(): Boolean {
        // Back steps through the WebView's history first; returning false lets the host handle
        // back once there is no earlier page.
        if (agentWeb?.webCreator?.webView?.canGoBack() == true) {
            agentWeb?.webCreator?.webView?.goBack()
            return true
        }
        return false
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, bundle: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, bundle)
        if (resultCode != Activity.RESULT_OK) return
        // Requests 1000 and 1001 both reload the page; 1002 posts the scanned code, or an empty
        // string, as an EVENT_SCANNER_BAR_CODE_RESULT event.
        when (requestCode) {
            1000 -> {
                reloadWeb()
            }
            1001 -> {
                reloadWeb()
            }
            1002 -> {
                val ID = "EVENT_SCANNER_BAR_CODE_RESULT"
                val code = bundle?.getString("ScannerResult") ?: ""
                postEvent(ID, code)
            }
        }
    }

    private fun cropPhoto(uri: Uri) {
        // Ensures FileSaver.directory exists as a directory, replacing a plain file with that
        // name.
        val file = File(FileSaver.directory)
        if (!file.exists()) {
            file.mkdirs()
        } else {
            if (!file.isDirectory) {
                file.delete()
                file.mkdirs()
            }
        }
        // The output file is named from the current time in milliseconds, and its path is stored
        // so the REQUEST_CROP_PHOTO_CODE result can find it; ratio 1f requests a square crop.
        val cropFile = File(FileSaver.directory, "${System.currentTimeMillis()}_crop.jpg")
        val destinationUri = Uri.fromFile(cropFile)
        cropImagePath = cropFile.path
        LogUtil.logMessage("cropPhoto: [$uri, $cropImagePath]")
        cropImage(uri, destinationUri, 1f, REQUEST_CROP_PHOTO_CODE)
    }

    /**
     * Sends every file-chooser entry point, the three openFileChooser overloads and
     * onShowFileChooser, to the same dialog after storing the callback the page waits on.
     */
    inner class ChromeClient : WebChromeClient() {

        override fun openFileChooser(uploadFile: ValueCallback<Uri>?) {
            fileCallback = uploadFile
            openChooser()
        }

        override fun openFileChooser(uploadFile: ValueCallback<Any>?, acceptType: String?) {
            fileCallback = uploadFile as ValueCallback<Uri>
            openChooser()
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            fileCallbacks = filePathCallback
            openChooser()
            // Returning true tells the WebView that filePathCallback will be answered by the app.
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            LogUtil.logMessage("WebView onProgressChanged:$newProgress  view:$view")
        }

        override fun onReceivedTitle(view: WebView, title: String?) {
            super.onReceivedTitle(view, title)
            // A null title is passed on as an empty string.
            setPageTitle(title ?: "")
        }

        override fun openFileChooser(
            uploadFile: ValueCallback<Uri>?,
            acceptType: String?,
            capture: String?
        ) {
            fileCallback = uploadFile
            openChooser()
        }

        private fun openChooser() {
            showChooseDialog()
        }
    }

    inner class PageWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            LogUtil.logMessage("WebView onPageFinished : $url")

            // Runs the AlcedoScripts environment script after every finished load, since each page
            // load starts a new JavaScript context.
            agentWeb?.jsAccessEntrace?.callJs(AlcedoScripts.getEnvInjectionScript())
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            LogUtil.logMessage("WebView onPageStarted : $url")
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url?.toString()
            LogUtil.logMessage("WebView shouldOverrideUrlLoading : $url")

            val urlOrRoute = request?.url?.toString() ?: ""
            // The link is resolved through RouteMapper first. A result starting with "http" (which
            // also matches https) loads in the WebView as usual; anything else is opened by Router
            // in a common fragment using the unresolved urlOrRoute, and returning true stops the
            // WebView from navigating.
            val redirectUrl = RouteMapper.resolveRedirect(urlOrRoute, HashMap<String, Any>())
            return if (redirectUrl.startsWith("http")) {
                super.shouldOverrideUrlLoading(view, request)
            } else {
                // Non-http targets are handled by the app's own router
                Router.openInCommonFragment(this@BaseWebFragment, urlOrRoute)
                true
            }
        }
    }

    companion object {

        /**
         * Request code for the crop screen, kept apart from the picker codes 1010 and 1011.
         */
        private const val REQUEST_CROP_PHOTO_CODE = 1012

        /**
         * chooseType value that turns on the crop-and-upload path.
         */
        private const val CHOOSE_TYPE_CROP_P = 2
    }
}
