package app.settings.pages;

import app.session.store.SessionStore;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 单品模式配置管理类
 */
public final class ItemSettings {

    @NotNull
    public static final ItemSettings INSTANCE = new ItemSettings();

    @NotNull
    public static final List<String> COUNT_OPTIONS;

    @NotNull
    public static final List<String> SORT_OPTIONS;

    @NotNull
    public static final List<String> LAYOUT_OPTIONS;

    @NotNull
    public List<String> getLayoutOptions() {
        return LAYOUT_OPTIONS;
    }

    @NotNull
    public List<String> getSortOptions() {
        return SORT_OPTIONS;
    }

    @NotNull
    public List<String> getCountOptions() {
        return COUNT_OPTIONS;
    }

    @NotNull
    public String getSelectedLayout() {
        int index = getSelectedLayoutIndex();
        // Falls back to the first layout when the stored index is past the end; a negative index
        // still throws.
        if (index > LAYOUT_OPTIONS.size() - 1) {
            index = 0;
        }
        return LAYOUT_OPTIONS.get(index);
    }

    /**
     * 获取当前选择的布局索引
     */
    public int getSelectedLayoutIndex() {
        return SessionStore.INSTANCE.getSingleItemTheme();
    }

    /**
     * 二维码是否显示
     */
    public boolean isSortVisible() {
        return !SessionStore.INSTANCE.isSingleItemHideQrCode();
    }

    /**
     * 用户信息是否显示
     */
    public boolean isCountVisible() {
        return !SessionStore.INSTANCE.isSingleItemHideUserInfo();
    }

    /**
     * 获取分享类型
     */
    public int getSelectedCount() {
        return SessionStore.INSTANCE.getShareType();
    }

    /**
     * 控制二维码显示
     */
    public void setSortHidden(boolean visible) {
        // The store keeps hide flags, so true here clears the hide flag.
        SessionStore.INSTANCE.setSingleItemHideQrCode(!visible);
    }

    static {
        COUNT_OPTIONS = CollectionsKt.listOf(new String[]{"91", "93", "92"});
        SORT_OPTIONS = CollectionsKt.listOf(new String[]{"103", "102", "101"});
        // Stored theme indexes refer to positions in this list, so reordering changes which layout
        // a saved index picks.
        LAYOUT_OPTIONS = CollectionsKt.listOf(new String[]{"11", "13", "12", "14", "15"});
    }

    /**
     * 控制用户信息显示
     */
    public void setCountHidden(boolean visible) {
        // Inverted the same way: passing true stores "not hidden".
        SessionStore.INSTANCE.setSingleItemHideUserInfo(!visible);
    }

    /**
     * 设置布局索引
     */
    public void setLayoutIndex(int index) {
        int adjustedIndex = index;
        // Indexes past the last layout are stored as 0; negative values are stored as given.
        if (index > LAYOUT_OPTIONS.size() - 1) {
            adjustedIndex = 0;
        }
        SessionStore.INSTANCE.setSingleItemTheme(adjustedIndex);
    }

    /**
     * 设置分享类型
     */
    public void setSelectedCount(int count) {
        SessionStore.INSTANCE.setShareType(count);
    }
}
