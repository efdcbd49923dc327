/**
 * Stand-in for Shield's ShieldSection: one section of a cell. The gap heights are the cell's own
 * (dp), or -1 for the theme's.
 */
package com.dianping.shield.node.cellnode;

import android.graphics.drawable.Drawable;

public class ShieldSection {
    public int sectionHeaderHeight = -1;
    public int sectionFooterHeight = -1;
    public Drawable sectionHeaderDrawable;
    public Drawable sectionFooterDrawable;
}
