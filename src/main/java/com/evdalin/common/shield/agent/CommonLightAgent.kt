/*
 * Base Shield agent that connects an agent to its host fragment's pull-to-refresh layout, the page
 * whiteboard, a loading dialog and the EasyPhotos picker. onCreate subscribes the "Refresh" and
 * "LoadMore" whiteboard keys to overridable listeners. Every whiteboard subscription is stored in
 * mSubscriptionList and unsubscribed in onDestroy, which also cancels this coroutine scope. The
 * refresh helpers act only when the fragment is an AbsBaseFragment and do nothing otherwise.
 * startCamera and startAlbum store a request code, so onActivityResult can rewrite the matching
 * result intent's photos as YcPhoto items.
 */
package com.evdalin.common.shield.agent

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.shield.agent.LightAgent
import com.dianping.shield.entity.PageDividerThemeParams
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.pellalix.viewmodel.business.model.YcPhoto
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evdalin.common.R
import com.evdalin.common.component.GlideImageEngine
import com.evdalin.common.shield.fragment.AbsBaseFragment

import com.huantansheng.easyphotos.EasyPhotos
import app.util.colors.ColorResources
import app.core.progress.LoadingDialog
import com.evdalin.common.shield.page_container.CommonPageContainer

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import rx.Subscription
import rx.functions.Action1

open class CommonLightAgent : LightAgent, CoroutineScope {
    private var mLoadingDialog: LoadingDialog? = null
    val mSubscriptionList = arrayListOf<Subscription?>()
    /**
     * Holds the request code of the most recent startCamera or startAlbum call. A later launch
     * overwrites it, so onActivityResult only matches the latest request.
     */
    private var mRequestCode = 0

    /**
     * SupervisorJob keeps one failing child from cancelling the others. CoroutineErrorHandler is
     * registered under the standard handler key, so uncaught failures reach it.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Main + CoroutineErrorHandler(CoroutineExceptionHandler.Key)

    constructor(
        fragment: Fragment?,
        bridge: DriverInterface?,
        pageContainer: PageContainerInterface<*>?
    ) : super(fragment, bridge, pageContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any value published under these keys triggers the listener, and the value itself is
        // ignored.
        subscribeWhiteBoard("Refresh") {
            onRefreshListener()
        }
        subscribeWhiteBoard("LoadMore") {
            onLoadMoreListener()
        }
    }

    /**
     * This and the following refresh wrappers are silent no-ops when commonRefreshView resolves to
     * null.
     */
    open fun autoRefresh() {
        commonRefreshView?.autoRefresh()
    }

    open fun setEnableRefresh(enable: Boolean) {
        commonRefreshView?.setEnableRefresh(enable)
    }

    open fun setEnableLoadMore(enable: Boolean) {
        commonRefreshView?.setEnableLoadMore(enable)
    }

    open fun finishRefresh() {
        commonRefreshView?.finishRefresh()
    }

    open fun finishLoadMore() {
        commonRefreshView?.finishLoadMore()
    }

    open fun finishLoadMoreWithNoMoreData() {
        commonRefreshView?.finishLoadMoreWithNoMoreData()
    }

    open fun setNoMoreData(noMore: Boolean) {
        commonRefreshView?.setNoMoreData(noMore);
    }

    /**
     * Inflating with a null parent means the root's layout_ attributes are not applied, and the
     * view is not attached to anything.
     */
    fun createView(layoutId: Int): View {
        val inflate = LayoutInflater.from(context);
        return inflate.inflate(layoutId,null);
    }

    open fun onRefreshListener() {}
    open fun onLoadMoreListener() {}

    val commonPageContainer: CommonPageContainer?
        get() = pageContainer as? CommonPageContainer

    /**
     * Resolved again on every access. It is null when there is no fragment, when the fragment is
     * not an AbsBaseFragment, or when that fragment has no SmartRefreshLayout.
     */
    private val commonRefreshView: SmartRefreshLayout?
        get() {
            fragment ?: return null
            if (fragment is AbsBaseFragment) {
                return (fragment as AbsBaseFragment).smartRefreshLayout
            }
            return null
        }


    val containerFragment: AbsBaseFragment?
        get() {
            return fragment as? AbsBaseFragment
        }

    /**
     * The parent of the refresh layout, or null if that parent is not a ViewGroup.
     */
    val refreshViewContainer: ViewGroup?
        get() {
            fragment ?: return null
            if (fragment is AbsBaseFragment) {
                return (fragment as AbsBaseFragment).smartRefreshLayout?.parent as? ViewGroup
            }
            return null
        }

    val recyclerViewContainer: ViewGroup?
        get() {
            fragment ?: return null
            if (fragment is AbsBaseFragment) {
                return (fragment as AbsBaseFragment).recyclerView?.parent as? ViewGroup
            }
            return null
        }

    /**
     * Any previous dialog is dismissed first, so repeated calls leave only the newest dialog
     * showing and referenced. dismissLoading keeps the reference until onDestroy clears it.
     */
    open fun showLoading(text: String = "请稍后...") {
        mLoadingDialog?.dismiss()
        mLoadingDialog = LoadingDialog(context)
        mLoadingDialog?.setLoadingText(text)
        mLoadingDialog?.show()
    }

    open fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }

    override fun onDestroy() {
        mLoadingDialog?.dismiss()
        mLoadingDialog = null
        // Unsubscribing here stops whiteboard callbacks into this agent after destruction, and
        // cancel() then cancels every coroutine launched in this scope.
        mSubscriptionList.forEach {
            it?.unsubscribe()
        }
        cancel()
        super.onDestroy()
    }

    /**
     * Because T is reified, `value is T` filters emissions at runtime. Values of another type, and
     * nulls, are skipped without calling block.
     */
    inline fun <reified T> subscribeObjWhiteBoard(
        key: String,
        crossinline block: (result: T) -> Unit
    ) {
        // If whiteBoard is null, nothing is subscribed and nothing is recorded for cleanup.
        val subscription = whiteBoard?.getObservable(key)?.subscribe(object : Action1<Any?> {
            override fun call(value: Any?) {
                if (value is T) {
                    block.invoke(value)
                }
            }
        })
        if (subscription != null) {
            mSubscriptionList.add(subscription)
        }
    }

    fun subscribeWhiteBoard(key: String, block: (value: Any) -> Unit) {
        val subscription = whiteBoard?.getObservable(key)?.subscribe(
                object : Action1<Any> {
                    override fun call(value: Any?) {
                        block.invoke(value!!)
                    }
                })
        if (subscription != null) {
            mSubscriptionList.add(subscription)
        }
    }

    /**
     * The block runs in the caller's context, while the dialog is always shown and dismissed on
     * Main. If the block throws, the dialog is still dismissed before the exception propagates.
     */
    suspend fun <T> subscribeLoading(block: suspend () -> T): T {
        withContext(Dispatchers.Main) { showLoading() }
        val result: T = try {
            block()
        } finally {
            // NonCancellable lets the dialog still be dismissed when the calling coroutine has
            // been cancelled.
            withContext(NonCancellable + Dispatchers.Main) { dismissLoading() }
        }
        // A fixed 400 ms pause before returning on success. When block throws, the exception
        // leaves after the finally block and this delay is skipped.
        delay(400)
        return result;
    }

    /**
     * Same flow as subscribeLoading, except block itself runs on Main.
     */
    suspend fun <T> subscribeLoadingMain(block: suspend () -> T): T {
        withContext(Dispatchers.Main) { showLoading() }
        val result: T = try {
            withContext(Dispatchers.Main) { block() }
        } finally {
            withContext(NonCancellable + Dispatchers.Main) { dismissLoading() }
        }
        delay(400)
        return result;
    }

    fun dividerNeedLastFooter(needLastFooter: Boolean) {
        feature.setPageDividerTheme(PageDividerThemeParams.needLastFooter(needLastFooter))

    }

    fun dividerNeedLastHeader(needHeaderFooter: Boolean) {
        feature.setPageDividerTheme(PageDividerThemeParams.needFirstHeader(needHeaderFooter))
    }

    /**
     * The default color is resolved on each call and applied through a GradientDrawable used as
     * the divider space.
     */
    fun dividerSpaceDrawable(@ColorInt color: Int = ColorResources.getColor2(R.color.colorF5F5F5)) {
        val colorDrawable = GradientDrawable()
        colorDrawable.setColor(color)
        feature.setPageDividerTheme(PageDividerThemeParams.spaceDrawable(colorDrawable))
    }

    fun startCamera(requestCode: Int) {
        mRequestCode = requestCode;
        val builder = EasyPhotos.createCamera(fragment)
        // The FileProvider authority is built from the app's package name plus ".fileprovider".
        builder.setFileProviderAuthority(context.packageName + ".fileprovider")
        builder.start(mRequestCode)
    }

    /**
     * size caps how many photos can be picked, isCamera is passed to createAlbum, and the puzzle
     * menu is turned off.
     */
    fun startAlbum(requestCode: Int, isCamera: Boolean = false, size: Int = 1) {
        mRequestCode = requestCode;
        val builder =
            EasyPhotos.createAlbum(fragment, isCamera, GlideImageEngine.instance)
        builder.setFileProviderAuthority(context.packageName + ".fileprovider")
        builder.setCount(size)
        builder.setPuzzleMenu(false)
        builder.start(mRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only for a successful result whose code matches the last picker launch and which
        // carries data.
        if (RESULT_OK == resultCode && requestCode == mRequestCode && data != null) {
            val photos: ArrayList<Photo>? =
                data.getParcelableArrayListExtra("keyOfEasyPhotosResult")
            val ycPhotos = arrayListOf<YcPhoto>()
            photos?.forEach {
                ycPhotos.add(YcPhoto(it.uri))
            }
            // The intent is rewritten in place: the EasyPhotos list becomes a "PhotosResult" list
            // of YcPhoto built from each photo's uri. If that extra is missing, an empty list is
            // still stored.
            data.removeExtra("keyOfEasyPhotosResult")
            data.putParcelableArrayListExtra("PhotosResult", ycPhotos)
        }
    }
}
