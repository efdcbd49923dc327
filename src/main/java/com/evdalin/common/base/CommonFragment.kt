/*
 * Base fragment that gives subclasses a shared toolbar (back icon, title, colours found by view
 * ID), status-bar styling through ImmersionBar, a main-thread coroutine scope and a loading
 * dialog. Lifecycle callbacks are forwarded to an ImmersionProxy, and the ImmersionOwner hooks
 * supply the bar style. In onViewCreated the fragment renews a cancelled scope, injects route
 * arguments into title, swallows touches on its root view and applies the normal title style. In
 * onDestroyView it dismisses the dialog and cancels the scope. Uncaught coroutine failures in the
 * scope are logged and reported by CrashExceptionHandler.
 */
package com.evdalin.common.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.pellalix.viewmodel.business.log.LogUtil
import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport
import com.evdalin.common.R
import app.core.progress.LoadingDialog
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionOwner
import com.gyf.immersionbar.components.ImmersionProxy
import com.gyf.immersionbar.ktx.isSupportStatusBarDarkFont
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import me.yokeyword.fragmentation.SupportFragment

/**
 * fragment 基类
 */
@Deprecated("使用NiFragment")
abstract class CommonFragment(): SupportFragment(),CoroutineScope,ImmersionOwner,View.OnTouchListener{


    /**
     * The also block gives every instance an empty arguments Bundle during construction, which
     * lets the generated injector read arguments with !! even when the caller passed none.
     */
    private val delegate :ImmersionProxy = ImmersionProxy(this).also {
        setArguments(Bundle())
    }


    /**
     * Set by ARouter.inject in onViewCreated from the "title" argument; it keeps its current value
     * when that argument is absent.
     */
    @JvmField
    @Autowired(name = "title")
    var title: String =""

    /**
     * Reassigned in onViewCreated once cancelled, so coroutineContext can return a different
     * context after the view is recreated.
     */
    private var scopeContext = newScopeContext()

    /**
     * SupervisorJob stops one failing child from cancelling its siblings. The handler is keyed by
     * CoroutineExceptionHandler, so the scope finds it as the context's exception handler.
     */
    private fun newScopeContext(): CoroutineContext = SupervisorJob()
            .plus(Dispatchers.Main)
            .plus(CrashExceptionHandler(CoroutineExceptionHandler))


    /**
     * immersionBarEnabled returns this value, so overriding it to false also turns off status-bar
     * handling.
     */
    open fun isSwipeAllowed(): Boolean = true

    protected open fun isBackVisible(): Boolean = true

    protected open fun isStatusBarDark(): Boolean = true



    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /**
     * Holds only the most recently shown dialog; showLoading replaces it and onDestroyView clears
     * it.
     */
    open var loadingDialog: LoadingDialog? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        BuglyLog.d(this.javaClass.simpleName,"onActivityCreated")
        delegate.onActivityCreated(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        delegate.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BuglyLog.d(this.javaClass.simpleName,"onCreate")
        delegate.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        BuglyLog.d(this.javaClass.simpleName,"onDestroy")
        super.onDestroy()
        delegate.onDestroy()
    }

    /**
     * Cancelling here ties coroutines to the view: launches after this point start already
     * cancelled, until onViewCreated builds a new scope when the view is created again.
     */
    override fun onDestroyView() {
        BuglyLog.d(this.javaClass.simpleName,"onDestroyView")
        // The dialog is dismissed and released before the scope is cancelled, so no dialog
        // outlives the view.
        dismissLoading()
        loadingDialog = null
        cancel()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        delegate.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        BuglyLog.d(this.javaClass.simpleName,"onPause")
        delegate.onPause()
    }

    override fun onResume() {
        super.onResume()
        BuglyLog.d(this.javaClass.simpleName,"onResume")
        delegate.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super and inject so that coroutines launched from subclass view setup use a
        // live scope rather than the one cancelled by the last onDestroyView.
        if (!scopeContext.isActive) scopeContext = newScopeContext()
        super.onViewCreated(view, savedInstanceState)
        // Must run before setNormalTitle below, because that call reads the injected title.
        ARouter.getInstance().inject(this)

        //拦截触摸事件，不再向下层视图传递
        view.setOnTouchListener(this)


        setNormalTitle(title)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        delegate.setUserVisibleHint(isVisibleToUser)
    }

    protected open fun isLoading(): Boolean {
        // Returns false when no dialog has been created yet.
        return loadingDialog?.isShowing ?: false
    }


    protected open fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    open fun setBackIconWhite(): CommonFragment {
        // Each lookup is null-safe, so nothing happens without a view or an iv_back. The isAdded
        // check stops requireActivity from throwing after the fragment is detached.
        view?.findViewById<AppCompatImageView>(R.id.iv_back)?.setImageResource(R.drawable.icon_back_white)
        view?.findViewById<AppCompatImageView>(R.id.iv_back)?.setOnClickListener {
            if (isAdded) {
                requireActivity().onBackPressed()
            }
        }

        return this
    }


    open fun setBackIconBlack(): CommonFragment {
        view?.findViewById<AppCompatImageView>(R.id.iv_back)?.setImageResource(R.drawable.icon_back_black)
        view?.findViewById<AppCompatImageView>(R.id.iv_back)?.setOnClickListener {
            if (isAdded) {
                requireActivity().onBackPressed()
            }
        }

        return this
    }

    open fun hideToolbar() {
        // Requires a created view containing ll_toolbar; otherwise !! throws NullPointerException.
        view?.findViewById<LinearLayout>(R.id.ll_toolbar)!!.visibility = View.GONE
    }

    open fun showToolbar() {
        view?.findViewById<LinearLayout>(R.id.ll_toolbar)!!.visibility = View.VISIBLE
    }

    open fun getStatusBarView(): View? = view?.findViewById<View>(R.id.status_bar)

    open fun applyStatusBarDark() {
        if (isSupportStatusBarDarkFont) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarView(getStatusBarView())
                    .init()
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true,0.2f)
                    .statusBarView(getStatusBarView())
                    .init()
        }
    }


    open fun applyStatusBarLight() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarView(getStatusBarView())
                .init()
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout when it is hidden.
     */
    open fun setBackVisible(visible: Boolean): CommonFragment {
        if (visible) {
            view?.findViewById<AppCompatImageView>(R.id.iv_back)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<AppCompatImageView>(R.id.iv_back)?.visibility = View.INVISIBLE
        }
        return this
    }


    open fun setTitleColor(@ColorRes colorId: Int): CommonFragment {
        // colorId is a resource resolved through requireContext, which throws if the fragment is
        // not attached.
        view?.findViewById<AppCompatTextView>(R.id.tv_title)?.setTextColor(ContextCompat.getColor(requireContext(), colorId))
        return this
    }



    open fun setToolbarColor(@ColorInt color: Int): CommonFragment {
        view?.findViewById<LinearLayout>(R.id.ll_toolbar)?.setBackgroundColor(color)
        return this
    }

    open fun setToolbarColorRes(@ColorRes id: Int): CommonFragment {
        view?.findViewById<LinearLayout>(R.id.ll_toolbar)?.setBackgroundColor(ContextCompat.getColor(requireContext(), id))
        return this
    }

    open fun setTitleWhite(title: String?): CommonFragment {
        // A null title becomes empty text.
        view?.findViewById<AppCompatTextView>(R.id.tv_title)?.text = title ?: ""
        setTitleColor(R.color.colorFFFFFF)
        return this
    }


    open fun setTitleBlack(title: String?): CommonFragment {
        view?.findViewById<AppCompatTextView>(R.id.tv_title)?.text = title ?: ""
        setTitleColor(R.color.color333333)
        return this
    }


    /**
     * 透明样式
     */
    open fun setTransparentTitle(titleStr:String?) {
        // Back-icon visibility comes from isBackVisible last, because the icon setters only change
        // its image and click handler.
        setToolbarColorRes(android.R.color.transparent)
        setBackIconWhite()
        setTitleWhite(titleStr)
        setBackVisible(isBackVisible())
    }


    /**
     * 普通样式
     */
    open fun setNormalTitle(titleStr:String?) {
        setToolbarColorRes(R.color.colorFFFFFF)
        setBackIconBlack()
        setTitleBlack(titleStr)
        setBackVisible(isBackVisible())
    }

    /**
     * Because this returns isSwipeAllowed, subclasses that disallow swiping also skip ImmersionBar
     * setup.
     */
    override fun immersionBarEnabled(): Boolean {
        return isSwipeAllowed()
    }

    override fun onLazyBeforeView() {

    }

    override fun onLazyAfterView() {

    }

    override fun onVisible() {

    }

    override fun onInvisible() {

    }

    /**
     * Consumes every event, null ones included, so touches on the root view never reach views
     * beneath the fragment.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }


    /**
     * Status bar style follows isStatusBarDark; dark uses a 0.2 alpha fallback when
     * isSupportStatusBarDarkFont is false.
     */
    override fun initImmersionBar() {
        if (isStatusBarDark()) {
            applyStatusBarDark()
        } else {
            applyStatusBarLight()
        }
    }

    open fun showLoading( text: String = "请稍后...") {
        // Dismissing the previous dialog first keeps a single dialog on screen; two calls in a row
        // leave only the second one showing.
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog(requireContext()).apply {
            setLoadingText(text)
        }
        loadingDialog?.show()
    }




    /**
     * 订阅协程 io 带loading
     *
     */
    suspend fun <T> subscribeLoading(block: suspend ()-> T): T {
        // The dialog is shown on Main before block runs on IO. After it is dismissed, the return
        // is held for 400 ms. If block throws, the exception propagates right after dismissal and
        // skips that delay.
        withContext(Dispatchers.Main) { showLoading() }
        // The dialog is dismissed even when block throws.
        val result = try { withContext(Dispatchers.IO){ block()} }
        finally { withContext(NonCancellable + Dispatchers.Main) { dismissLoading() } }
        delay(400)
        return result
    }



    /**
     * 订阅协程 Main 带loading
     *
     */
    suspend fun <T>subscribeLoadingMain(block: suspend ()-> T): T {
        withContext(Dispatchers.Main) { showLoading() }
        // block runs on the main thread. There is no finally here, so if block throws,
        // dismissLoading is skipped and the dialog stays up until another dismissal or
        // onDestroyView.
        val result = withContext(Dispatchers.Main){ block()}
        withContext(Dispatchers.Main) { dismissLoading() }
        delay(400)
        return result
    }

    /**
     * 异常处理
     */
    class CrashExceptionHandler(key: CoroutineContext.Key<*>) :
            AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {

            // Since this handler sits in the scope context, uncaught failures of coroutines
            // launched in this scope end here rather than in the thread's uncaught-exception
            // handler. They are logged locally and then posted to Bugly as caught exceptions.
            LogUtil.instance.logThrowable(exception)

            CrashReport.postCatchedException(exception)

        }
    }
}
