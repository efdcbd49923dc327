/**
 * Stand-in for Shield's DividerConfigInfo: the gaps (px, drawn with their drawables) above and
 * below a list item, and its divider lines with their insets (px).
 */
package com.dianping.shield.node.cellnode;

import android.graphics.drawable.Drawable;

public class DividerConfigInfo {
    public int headerGapHeight;
    public Drawable headerGapDrawable;
    public int footerGapHeight;
    public Drawable footerGapDrawable;
    public boolean topDivider;
    public boolean bottomDivider;
    public int dividerLeftOffset;
    public int dividerRightOffset;
}
