package app.settings.pages;

import app.session.store.SessionStore;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 活动模式设置管理类
 */
public final class PageSettings {
    @NotNull
    public static final PageSettings INSTANCE = new PageSettings();

    /**
     * Order matters: the stored style index selects an entry from this list.
     */
    @NotNull
    public static final List<String> PAGE_SIZES =
            CollectionsKt.listOf(new String[]{"24", "25", "22", "23", "21"});

    /**
     * 获取可用的页面尺寸列表
     */
    @NotNull
    public List<String> getPageSizes() {
        return PAGE_SIZES;
    }

    /**
     * 控制用户信息显示
     */
    public void setHideTitle(boolean visible) {
        // Stored as a hide flag, so the argument is inverted: true means show.
        SessionStore.INSTANCE.setActivityHideUserInfo(!visible);
    }

    /**
     * 获取当前选择的页面尺寸索引
     */
    public int getSelectedIndex() {
        return SessionStore.INSTANCE.getActivityStyle();
    }

    /**
     * 二维码是否显示
     */
    public boolean isPageNumberVisible() {
        return !SessionStore.INSTANCE.isActivityHideQrCode();
    }

    /**
     * 用户信息是否显示
     */
    public boolean isPageSizeVisible() {
        return !SessionStore.INSTANCE.isActivityHideUserInfo();
    }

    /**
     * 获取活动类型
     */
    public int getPageCount() {
        return SessionStore.INSTANCE.getActivityType();
    }

    /**
     * 控制二维码显示
     */
    public void setShowFooter(boolean visible) {
        SessionStore.INSTANCE.setActivityHideQrCode(!visible);
    }

    /**
     * 设置活动类型
     */
    public void setSelectedIndex(int index) {
        SessionStore.INSTANCE.setActivityType(index);
    }

    /**
     * 设置页面尺寸索引
     */
    public void setPageSizeIndex(int index) {
        int adjustedIndex = index;
        // Out-of-range indexes above the list end are stored as 0; negative indexes are passed
        // through unchanged.
        if (index > PAGE_SIZES.size() - 1) {
            adjustedIndex = 0;
        }
        SessionStore.INSTANCE.setActivityStyle(adjustedIndex);
    }

    /**
     * 获取当前选择的页面尺寸
     */
    @NotNull
    public String getSelectedPageSize() {
        int index = getSelectedIndex();
        // Guards against a stored style beyond PAGE_SIZES; a negative stored value still makes get
        // throw.
        if (index > PAGE_SIZES.size() - 1) {
            index = 0;
        }
        return PAGE_SIZES.get(index);
    }
}
