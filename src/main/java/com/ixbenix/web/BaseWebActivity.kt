/*
 * Hosts a WebView through the AgentWeb library inside the container a subclass returns from
 * getContentContainer. initView builds the AgentWeb instance, so subclasses must call
 * super.initView before using getAgentWeb, which returns null until then. Page titles from the
 * chrome client flow into the subclass's setPageTitle, and back presses walk the WebView history
 * first. Pause, resume and destroy are forwarded to the WebView lifecycle, and the orientation is
 * locked to portrait.
 */
package com.ixbenix.web

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultDownloadImpl
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.LollipopFixedWebView
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebListenerManager
import com.just.agentweb.WebViewClient
import com.pellalix.pay.R
import com.pellalix.viewmodel.business.log.LogUtil
import com.evdalin.common.base.BaseActivity

/**
 * 功能：WEB容器
 */
abstract class BaseWebActivity : BaseActivity() {


    private var mAgentWeb: AgentWeb? = null

    private val mWebViewClient = LoggingWebViewClient()

    /**
     * The chrome client is an inner class, so it can call setPageTitle on this activity.
     */
    private var mWebChromeClient: ProgressChromeClient = ProgressChromeClient()

    abstract fun setPageTitle(pageTitle:String?)

    abstract fun getContentContainer(): ViewGroup

    override fun onBackPressedSupport() {
        // A null AgentWeb or WebView counts as having no history, so the back press falls through
        // to the default handling.
        val canGoBack = mAgentWeb?.webCreator?.webView?.canGoBack() ?: false
        if (canGoBack) {
            mAgentWeb?.webCreator?.webView?.goBack()
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun initView() {
        super.initView()
       // LayoutParams(-1, -1) fills the container in both directions. Links to other apps are
       // refused, and the settings object supplies a default downloader.
       mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getContentContainer(), FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebView(LollipopFixedWebView(this))
                .setAgentWebWebSettings(createWebSettings(this))
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()//不识别的链接会被拦截
                .createAgentWeb()
                .ready()
                .get()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    override fun onDestroy() {
        // The WebView is torn down before the activity itself is destroyed.
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val agentWeb = mAgentWeb
        if (agentWeb != null) {
            // When AgentWeb reports the key as handled, true is returned and the activity's own
            // handling is skipped.
            if (agentWeb.handleKeyEvent(keyCode, event)) {
                return true
            }
            super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // Keeps the WebView's pause and resume in step with the activity's.
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()

    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()

    }

    fun getAgentWeb(): AgentWeb? {
        return mAgentWeb
    }

    fun createWebSettings(activity: Activity): IAgentWebSettings<*> {
        return DownloadAgentSettings(activity)
    }

    class DownloadAgentSettings constructor(private val activity: Activity) : AbsAgentWebSettings() {
        override fun bindAgentWebSupport(agentWeb: AgentWeb) {

        }

        override fun setDownloader(webView: WebView, listener: DownloadListener?): WebListenerManager {
            // When the caller gives no listener, a DefaultDownloadImpl bound to the activity, the
            // WebView and the AgentWeb permission interceptor is used. This requires the inherited
            // mAgentWeb to be set by then.
            return super.setDownloader(webView, listener ?: DefaultDownloadImpl.create(this.activity, webView, this.mAgentWeb.permissionInterceptor))
        }

    }

    open inner class ProgressChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress from 0 to 100 is only logged here; the default indicator chosen in initView
            // draws the progress bar.
            LogUtil.instance.logMessage("web onProgressChanged:" + newProgress + "  view:" + view)


        }

        override fun onReceivedTitle(view: WebView, title: String?) {
            super.onReceivedTitle(view, title)
            // A null title is passed on as an empty string.
            setPageTitle(title ?: "")

        }
    }

    class LoggingWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            LogUtil.instance.logMessage("web onPageStarted : " + url)

        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
