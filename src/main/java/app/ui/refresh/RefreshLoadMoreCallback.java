package app.ui.refresh;

import app.widget.refresh.RefreshComponent;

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
    void onRefresh(@NotNull RefreshComponent refresh);

    /**
     * 上拉加载更多回调
     *
     * @param refresh 刷新组件
     */
    void onLoadMore(@NotNull RefreshComponent refresh);
}
