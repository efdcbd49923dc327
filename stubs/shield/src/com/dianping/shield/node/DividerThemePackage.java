/**
 * Stand-in for Shield's DividerThemePackage: the page's divider theme. Sections are 10 dp apart
 * (each section's footer gap) and have no header gap unless a cell or the theme asks; the first
 * item of the page gets no header gap unless needFirstHeader, the last gets its footer gap unless
 * needLastFooter is turned off. Heights and offsets are in dp.
 */
package com.dianping.shield.node;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.dianping.shield.entity.PageDividerThemeParams;

public class DividerThemePackage {
    public int defaultHeaderHeight = 0;
    public int defaultFooterHeight = 10;
    public Drawable defaultSpaceDrawable = new ColorDrawable(0xFFF5F5F5);
    public Drawable defaultDividerDrawable = new ColorDrawable(0xFFE5E5E5);
    public boolean needFirstHeader = false;
    public boolean needLastFooter = true;
    public int dividerLeftOffset = 0;
    public int dividerRightOffset = 0;

    public void apply(PageDividerThemeParams params) {
        if (params.needFirstHeader != null) needFirstHeader = params.needFirstHeader;
        if (params.needLastFooter != null) needLastFooter = params.needLastFooter;
        if (params.spaceDrawable != null) defaultSpaceDrawable = params.spaceDrawable;
        if (params.headerHeight != null) defaultHeaderHeight = params.headerHeight;
        if (params.dividerLeftOffset != null) dividerLeftOffset = params.dividerLeftOffset;
        if (params.dividerRightOffset != null) dividerRightOffset = params.dividerRightOffset;
    }
}
