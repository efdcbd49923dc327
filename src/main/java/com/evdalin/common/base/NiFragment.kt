/*
 * Base page fragment that combines a reusable loading dialog, a coroutine scope tied to the view
 * lifecycle, status bar styling and page view tracking. The scope's SupervisorJob is cancelled in
 * onDestroyView and replaced in onViewCreated, so coroutines stop with the view and a rebuilt view
 * gets a fresh job. subscribeLoading wraps a suspend block between showLoading and dismissLoading
 * on the main thread. Lifecycle callbacks are forwarded to lifecycleDelegate, which consults
 * immersionBarEnabled and initImmersionBar, and onLazyInitView hands off to initData.
 */
package com.evdalin.common.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import app.core.progress.LoadingDialog
import app.track.page.PageInfo
import app.track.page.PageTracker
import com.pellalix.viewmodel.business.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.SimpleImmersionOwner
import com.gyf.immersionbar.components.SimpleImmersionProxy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import me.yokeyword.fragmentation.SupportFragment

/**
 * Implements SimpleImmersionOwner and PageInfo so the status bar setup and page tracking below run for every
 * subclass.
 */
open class NiFragment : SupportFragment(), CoroutineScope, SimpleImmersionOwner, PageInfo {

    /**
     * Receives the activity-created, configuration, hidden, visibility-hint and destroy callbacks
     * below so the immersion library can apply the status bar setup at the right moments.
     */
    val lifecycleDelegate = SimpleImmersionProxy(this)
    private var loadingDialog: LoadingDialog? = null

    /**
     * Built once per instance from the creation time in milliseconds, so two fragments created in
     * the same millisecond share a tag.
     */
    private val pageTag = System.currentTimeMillis().toString()
    /**
     * Never assigned here, so getPageId returns 0 and onViewCreated skips tracking unless a
     * subclass overrides getPageId.
     */
    private var pageId = 0

    open fun showLoading(text: String = "请稍后...") {
        // A second call while a dialog is open only changes its title instead of opening another;
        // requireContext throws if the fragment is not attached.
        loadingDialog.let {
            if (it == null) {
                var dialog = LoadingDialog(requireContext())
                dialog.setLoadingText(text)
                loadingDialog = dialog
                dialog.show()
            } else {
                it.updateTitle(text)
            }
        }
    }

    open fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Shows the dialog on the main thread, runs block in the caller's context and returns its
     * result; the finally dismisses even when block throws or is cancelled. Nested calls share one
     * dialog, so the inner call closes it while the outer block is still running.
     */
    suspend fun <T> subscribeLoading(block: suspend () -> T): T {
        withContext(Dispatchers.Main) {
            showLoading()
        }
        try {
            return block.invoke()
        } finally {
            // NonCancellable lets this withContext run inside an already cancelled coroutine;
            // without it the dismiss would be skipped and the dialog left open.
            withContext(NonCancellable + Dispatchers.Main) {
                dismissLoading()
            }
        }
    }

    open fun isStatusBarDarkFont() = true

    open fun isTransparentStatusBar() = true

    open fun getImmersionTargetView(): View? = null

    /**
     * 改变状态栏文字颜色
     */
    open fun setStatusBarDarkFont(isDark: Boolean) {
        // Builds a fresh config each call; a target view, if given, serves as the status bar
        // placeholder before init applies the font colour.
        val bar = ImmersionBar.with(this)
        getImmersionTargetView()?.let {
            bar.statusBarView(it)
        }
        bar.statusBarDarkFont(isDark)
        bar.init()
    }

    /**
     * Same steps as setStatusBarDarkFont, but the colour comes from isStatusBarDarkFont.
     */
    override fun initImmersionBar() {
        val bar = ImmersionBar.with(this)
        getImmersionTargetView()?.let {
            bar.statusBarView(it)
        }
        bar.statusBarDarkFont(isStatusBarDarkFont())
        bar.init()
    }

    override fun immersionBarEnabled(): Boolean {
        return isTransparentStatusBar()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleDelegate.onActivityCreated(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lifecycleDelegate.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        // Closes the dialog before the fragment goes away so it is not left attached to a
        // destroyed page.
        dismissLoading()
        super.onDestroy()
        lifecycleDelegate.onDestroy()
    }

    override fun onDestroyView() {
        // Cancels the current job and every coroutine launched from this scope; a cancelled job
        // cannot be reused, hence the replacement in onViewCreated.
        cancel()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        lifecycleDelegate.onHiddenChanged(hidden)
    }

    /** The page's data step: runs once the page is first shown, after its views are set up. */
    open fun initData(savedInstanceState: Bundle?) {}

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initData(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces a cancelled job so launches after the view is rebuilt still run;
        // coroutineContext reads job on every access, so the new job takes effect at once.
        if (!job.isActive) job = SupervisorJob()
        // Fills fields marked for ARouter injection from the route arguments before subclass code
        // uses them.
        ARouter.getInstance().inject(this)
        if (getPageId() != 0)
            trackPageView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        lifecycleDelegate.setUserVisibleHint(isVisibleToUser)
    }


    open fun trackPageView() {
        PageTracker.trackPage(getPageId(), getPageTag())
    }

    /**
     * A var so onViewCreated can swap it; initialised at construction like the other properties
     * despite its position.
     */
    private var job = SupervisorJob()

    /**
     * A getter rather than a stored value, so each launch picks up whichever job is current.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main + CrashHandler(CoroutineExceptionHandler)

    override fun getPageTag(): String = pageTag

    override fun getPageId(): Int {
        return pageId
    }

    /**
     * Receives uncaught exceptions from coroutines launched in this scope, logs them and reports
     * them to Bugly; it is registered under the CoroutineExceptionHandler key so the coroutine
     * machinery finds it.
     */
    private class CrashHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogUtil.instance.logThrowable(exception)
            //还可以在这里上传异常崩溃信息到服务器
            CrashReport.postCatchedException(exception)
        }
    }
}
