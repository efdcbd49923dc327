/*
 * Base agent for a modular page that mirrors the fragment base: a loading dialog, subscribeLoading
 * and a coroutine scope whose uncaught exceptions are reported. In onCreate it takes the refresh
 * helper of a NiModuleFragment host and registers itself as a refresh and load-more callback;
 * onDestroy unregisters, closes the dialog and cancels the scope. The empty onRefresh and
 * onLoadMore are hooks for subclasses.
 */
package com.evdalin.common.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.refresh.RefreshLoadMoreCallback
import app.shield.router.RefreshLoadMoreHelper
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.shield.agent.LightAgent
import com.tencent.bugly.crashreport.CrashReport
import app.core.progress.LoadingDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class NiLightAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : LightAgent(fragment, bridge, pageContainer), CoroutineScope, RefreshLoadMoreCallback {

    /**
     * Stays null when the host is not a NiModuleFragment, and then no callbacks are registered.
     */
    var mNiFLComponent: RefreshLoadMoreHelper<*>? = null
    private var mLoadingDialog: LoadingDialog? = null

    open fun getRefreshLayout(): RefreshLayout? {
        // Null when the host is not a NiModuleFragment or has no refresh helper.
        return (fragment as? NiModuleFragment)?.getRefreshHelper()?.getRefreshLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so subclass overrides that call super first can already read
        // mNiFLComponent.
        mNiFLComponent = (fragment as? NiModuleFragment)?.getRefreshHelper()
        mNiFLComponent?.addCallback(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        mNiFLComponent?.removeCallback(this)
        dismissLoading()
        // The job is created once and never replaced, so after this the scope runs no new
        // coroutines.
        cancel()
        super.onDestroy()
    }

    /**
     * Empty default; a NiModuleFragment host calls it each time its page becomes visible.
     */
    open fun onSupportVisible() {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    open fun showLoading(text: String = "请稍后...") {
        mLoadingDialog.let {
            if (it == null) {
                // context!! throws if the agent has no context when called.
                var dialog = LoadingDialog(context!!)
                dialog.setLoadingText(text)
                mLoadingDialog = dialog
                dialog.show()
            } else {
                it.updateTitle(text)
            }
        }
    }

    open fun dismissLoading() {
        mLoadingDialog?.dismiss()
        mLoadingDialog = null
    }

    suspend fun <T> subscribeLoading(block: suspend () -> T): T {
        withContext(Dispatchers.Main) {
            showLoading()
        }
        try {
            return block.invoke()
        } finally {
            // NonCancellable ensures the dismiss still runs when the calling coroutine has been
            // cancelled.
            withContext(NonCancellable + Dispatchers.Main) {
                dismissLoading()
            }
        }
    }

    /**
     * Unlike the fragment's handler, this one only reports to Bugly and does not log locally.
     */
    private class LightAgentCrashHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            //还可以在这里上传异常崩溃信息到服务器
            CrashReport.postCatchedException(exception)
        }
    }

    /**
     * Stored once rather than computed: one SupervisorJob for the agent's whole life, so a failing
     * child does not cancel its siblings.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Main + LightAgentCrashHandler(CoroutineExceptionHandler)
}
