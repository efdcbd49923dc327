package app.ui.refresh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Receives pull-to-refresh and load-more events, each with the refresh component that raised it.
 */
public interface RefreshLoadMoreCallback {
    /**
     * 刷新回调
     *
     * @param refresh 刷新组件
     */
    void onRefresh(@NotNull RefreshLayout refresh);

    /**
     * 上拉加载更多回调
     *
     * @param refresh 刷新组件
     */
    void onLoadMore(@NotNull RefreshLayout refresh);
}
