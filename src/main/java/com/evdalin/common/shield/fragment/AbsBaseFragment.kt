/*
 * Deprecated base fragment for pull-to-refresh lists that talks to its agents through the
 * whiteboard. When the layout has the refresh container, onViewCreated applies the enable flags
 * and publishes "Refresh" or "LoadMore" on user pulls. It also stops the matching animation when
 * "FinishRefresh" or "FinishLoadMore" is published. bindViews wires a back-to-top view that
 * appears once the summed scroll reaches a screen height. Subscriptions are released in
 * onDestroyView and the scroll listener is removed in onDestroy.
 */
package com.evdalin.common.shield.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evdalin.common.R
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.util.colors.DimenUtils
import rx.Subscription
import rx.functions.Action1

@Deprecated("使用NiModuleFragment")
abstract class AbsBaseFragment : AgentManagerFragment() {

    /**
     * Set only by bindViews and stays null until then.
     */
    private var recyclerView :  RecyclerView? = null
    //滑动距离
    private var scrollDistance = 0

    //回到顶部按钮
    private var backToTopView: View? = null

    /**
     * Lazy so that bindViews and onDestroy use the same listener instance. scrollDistance sums dy
     * in both directions. With a screen height of 1920, three scrolls of 700 give 2100 and show
     * the button; scrolling back 300 gives 1800 and hides it.
     */
    private val scrollListener: Lazy<RecyclerView.OnScrollListener> = lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollDistance += dy
                if (scrollDistance >= DimenUtils.screenHeight()) {
                    backToTopView?.visibility = View.VISIBLE
                } else {
                    backToTopView?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Whiteboard subscriptions; each is released through unsubscribe() in onDestroyView so callbacks stop
     * after the view is gone.
     */
    val subscriptions = arrayListOf<Subscription?>()

    //获取recyclerView
    override fun getRecyclerView(): RecyclerView? = view?.findViewById(R.id.smart_refresh_rv_list)

    /**
     * Returns null before the view exists or when the layout lacks this id.
     */
    override fun getSmartRefreshLayout(): SmartRefreshLayout? = view?.findViewById(R.id.smart_refresh)

    /**
     * 加载带下拉刷新的列表布局
     */
    fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching, so the caller returns this view from onCreateView.
        return inflater.inflate(R.layout.common_refresh_list, container, false)
    }

    override fun onDestroy() {
        // If bindViews never ran, recyclerView is null and nothing is removed.
        recyclerView?.removeOnScrollListener(scrollListener.value)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Null entries come from subscribe calls made while whiteBoard was null and are skipped.
        for (item in subscriptions) {
            item?.unsubscribe()
        }
        super.onDestroyView()
    }

    /**
     * Whether the list takes pulls to refresh and loads more at its end; pages turn either off.
     */
    open fun isSwipeRefreshEnabled() = true

    open fun isLoadMoreEnabled() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layouts without the refresh container skip all refresh, load-more and whiteboard setup.
        if (view.findViewById<SmartRefreshLayout>(R.id.smart_refresh) != null) {
            getSmartRefreshLayout()?.setEnableRefresh(isSwipeRefreshEnabled())
            getSmartRefreshLayout()?.setEnableLoadMore(isLoadMoreEnabled())
            //使用白板通知刷新
            getSmartRefreshLayout()?.setOnRefreshListener(OnRefreshListener {
                // The stored value repeats the key; agents react to the key being published.
                whiteBoard?.putString("Refresh", "Refresh")
            })
            //使用白板通知加载更多
            getSmartRefreshLayout()?.setOnLoadMoreListener(OnLoadMoreListener {
                whiteBoard?.putString("LoadMore", "LoadMore")
            })

            // These subscriptions are released in onDestroyView, so each newly created view
            // subscribes again.
            subscribe("FinishRefresh") {
                getSmartRefreshLayout()?.finishRefresh()
            }
            subscribe("FinishLoadMore") {
                getSmartRefreshLayout()?.finishLoadMore()
            }
        }

    }

    //订阅白板中key对应的消息
    fun subscribe(key: String, block: (Any) -> Unit) {
        // Evaluates to null when whiteBoard is null, and that null is still added to the list.
        var subscription = whiteBoard?.getObservable(key)
                ?.subscribe(Action1 { block(it) })
        subscriptions.add(subscription)
    }

    open fun bindViews(view: View, recyclerView: RecyclerView) {

        // The given view acts as the back-to-top button, and tapping it smooth-scrolls the list to
        // position 0.
        backToTopView = view
        //滑动到顶
        backToTopView?.setOnClickListener { this.recyclerView?.smoothScrollToPosition(0) }

        this.recyclerView = recyclerView
        // The listener counts scroll only from this call onward, starting from the current
        // scrollDistance.
        this.recyclerView?.addOnScrollListener(scrollListener.value)
    }
}
