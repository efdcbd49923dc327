/*
 * An activity base that is also a coroutine scope tied to its own lifetime, and that styles the
 * immersive status bar on each resume. Coroutines started from it run on the main dispatcher under
 * one Job, which onDestroy cancels. Their uncaught exceptions go to a handler that logs them and
 * reports them to Bugly. onResume picks dark-font styling or a reset according to
 * isStatusBarEnabled. Subclasses supply the bar view through getStatusBar.
 */
package com.evdalin.common.base

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import com.pellalix.viewmodel.business.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.isSupportStatusBarDarkFont
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import me.yokeyword.fragmentation.SupportActivity

abstract class CommonActivity : SupportActivity(), CoroutineScope {
    /**
     * This is a plain Job, not a supervisor. A failing child cancels it, and with it every other
     * coroutine in this scope.
     */
    override val coroutineContext: CoroutineContext =
        Job() + Dispatchers.Main + CrashExceptionHandler(CoroutineExceptionHandler)

    /**
     * Registered under CoroutineExceptionHandler's key, so coroutines in this scope find it as
     * their exception handler.
     */
    private class CrashExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogUtil.logThrowable(exception)
            CrashReport.postCatchedException(exception)
        }

    }

    /**
     * Every call overwrites the configuration with defaults, including a font scale of 1. The
     * system font size setting therefore does not change this activity's text sizes.
     */
    override fun getResources(): Resources {
        val res: Resources = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res;
    }

    /**
     * 是否使用沉浸式状态栏
     */
    open fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * 根据类型设置当前状态栏颜色
     */
    open fun setStatusBarStyle() {
        // The else branch passes 0.2f, the fallback alpha that ImmersionBar applies when dark
        // icons cannot be shown.
        if (isSupportStatusBarDarkFont) {
            val immersionBar = ImmersionBar.with(this).apply {
                statusBarDarkFont(true)
                // Receives null unless a subclass overrides getStatusBar.
                statusBarView(getStatusBar())
            }
            immersionBar.init()
        } else {
            val immersionBar = ImmersionBar.with(this).apply {
                statusBarDarkFont(true, 0.2f)
                statusBarView(getStatusBar())
            }
            immersionBar.init()
        }
    }

    /**
     * 恢复沉浸式状态栏
     */
    public open fun resetStatusBar() {
        val immersionBar = ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            statusBarView(getStatusBar())
        }
        immersionBar.init()
    }

    open fun getStatusBar(): View? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the scope's Job, ending all coroutines still running for this activity.
        this.cancel()
    }

    override fun onResume() {
        // Runs before super.onResume on every resume, so the chosen style is applied again each
        // time the screen returns.
        if (isStatusBarEnabled()) {
            setStatusBarStyle()
        } else {
            resetStatusBar()
        }
        super.onResume()
    }
}
