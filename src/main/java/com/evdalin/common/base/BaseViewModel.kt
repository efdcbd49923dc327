/*
 * Holds LiveData flags for pull-to-refresh and load-more state, plus at most one loading dialog
 * per view model. Both flags are created lazily on first use. Their mutable getters are public, so
 * any caller can post to them. The dialog and the context it was built on are kept together, so
 * showLoading can reuse or replace the dialog. dismissLoading and onCleared close it.
 */
package com.evdalin.common.base

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.progress.LoadingDialog

open class BaseViewModel : ViewModel() {

    /**
     * 下拉刷新状态监听
     */
    private val mRefreshStatus by lazy { MutableLiveData<Boolean>() }

    /**
     * 加载更多状态监听
     */
    private val mLoadStatus by lazy { MutableLiveData<Boolean>() }

    /**
     * A read-only view of the same object that getMutableLoadStatus returns.
     */
    val loadStatusObserve: LiveData<Boolean>
        get() = getMutableLoadStatus()

    fun getMutableLoadStatus(): MutableLiveData<Boolean> {
        return mLoadStatus
    }

    fun setRefreshing(isRefresh: Boolean) {
        // postValue lets this be called from any thread; observers see the value later, on the
        // main thread.
        getMutableRefreshStatus().postValue(isRefresh)
    }

    fun getMutableRefreshStatus(): MutableLiveData<Boolean> {
        return mRefreshStatus
    }

    /**
     * 下拉刷新 状态监听
     */
    fun getRefreshStatus(): LiveData<Boolean> {
        return getMutableRefreshStatus()
    }

    private var loadingDialog: LoadingDialog? = null

    /**
     * Compared by reference in showLoading to decide whether the dialog can be reused.
     */
    private var loadingContext: Context? = null

    override fun onCleared() {
        // Closes a dialog that is still open when the view model is cleared.
        loadingDialog?.dismiss()
        super.onCleared()
    }

    /**
     * Only one dialog exists at a time. Later calls with the same context only change its text; a
     * different context replaces the dialog.
     */
    open fun showLoading(context: Context, text: String = "请稍后...") {
        // Example: showLoading(a) then showLoading(b) dismisses a's dialog and builds a new one on
        // b. Calling showLoading(a, "x") after showLoading(a) only updates the text.
        if (loadingDialog != null && loadingContext !== context) {
            // An IllegalArgumentException from dismiss is ignored, so the replacement still goes
            // ahead.
            try {
                loadingDialog?.dismiss()
            } catch (e: IllegalArgumentException) {
            }
            loadingDialog = null
        }
        if (loadingDialog == null) {
            loadingContext = context
            loadingDialog = LoadingDialog(context)
            loadingDialog?.setLoadingText(text)
            loadingDialog?.show()
        } else {
            loadingDialog?.updateTitle(text)
        }
    }

    /**
     * Does nothing when no dialog is shown. Clearing both fields makes the next showLoading build
     * a fresh dialog.
     */
    open fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog?.apply {
                dismiss()
                loadingDialog = null
                loadingContext = null
            }
        }
    }
}
