/*
 * Passes one SmartRefreshLayout's refresh and load-more events on to any number of registered
 * callbacks. bindRefreshLayout makes this helper the layout's listener, so it must run before any
 * event can arrive. addCallback and removeCallback manage the list, and each event goes to every
 * callback in the order they were added.
 */
package app.shield.router

import app.ui.refresh.RefreshLoadMoreCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evdalin.common.base.NiModuleFragment

/**
 * Description: 刷新 加载 监听 fragment 用
 */
class RefreshLoadMoreHelper<T: NiModuleFragment>(niModuleFragment: T): OnRefreshLoadMoreListener {
    val callbacks = mutableListOf<RefreshLoadMoreCallback>()

    private var refreshLayout: RefreshLayout? = null

    /**
     * Replaces any listener the layout already had, and keeps the layout for getRefreshLayout.
     */
    fun bindRefreshLayout(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        this.refreshLayout?.apply {
            this.setOnRefreshLoadMoreListener(this@RefreshLoadMoreHelper)
        }
    }

    /**
     * A callback equal to one already in the list is ignored, so registering it twice still gives
     * one call per event.
     */
    fun addCallback(onRefreshLoadMoreCallback: RefreshLoadMoreCallback) {
        if (!callbacks.contains(onRefreshLoadMoreCallback)) {
            callbacks.add(onRefreshLoadMoreCallback)
        }
    }

    fun removeCallback(onRefreshLoadMoreCallback: RefreshLoadMoreCallback) {
        callbacks.remove(onRefreshLoadMoreCallback)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        for(callback in callbacks) {
            callback.onLoadMore(refreshLayout)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        for(callback in callbacks) {
            callback.onRefresh(refreshLayout)
        }
    }

    fun getRefreshLayout(): RefreshLayout? {
        return refreshLayout
    }

    fun clearCallbacks() {
        callbacks.clear()
    }
}
