/**
 * Stand-in for Shield's PageDividerThemeParams: one setting of the page's divider theme, made by
 * one of the factories and applied with setPageDividerTheme. Heights and offsets are in dp.
 */
package com.dianping.shield.entity;

import android.graphics.drawable.Drawable;

public class PageDividerThemeParams {
    public Boolean needFirstHeader;
    public Boolean needLastFooter;
    public Drawable spaceDrawable;
    public Integer headerHeight;
    public Integer dividerLeftOffset;
    public Integer dividerRightOffset;

    public static PageDividerThemeParams needFirstHeader(boolean need) {
        PageDividerThemeParams params = new PageDividerThemeParams();
        params.needFirstHeader = need;
        return params;
    }

    public static PageDividerThemeParams needLastFooter(boolean need) {
        PageDividerThemeParams params = new PageDividerThemeParams();
        params.needLastFooter = need;
        return params;
    }

    public static PageDividerThemeParams spaceDrawable(Drawable drawable) {
        PageDividerThemeParams params = new PageDividerThemeParams();
        params.spaceDrawable = drawable;
        return params;
    }

    public static PageDividerThemeParams headerHeight(int dp) {
        PageDividerThemeParams params = new PageDividerThemeParams();
        params.headerHeight = dp;
        return params;
    }

    public static PageDividerThemeParams dividerLeftOffset(int dp) {
        PageDividerThemeParams params = new PageDividerThemeParams();
        params.dividerLeftOffset = dp;
        return params;
    }

    public static PageDividerThemeParams dividerRightOffset(int dp) {
        PageDividerThemeParams params = new PageDividerThemeParams();
        params.dividerRightOffset = dp;
        return params;
    }
}
