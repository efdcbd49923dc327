/**
 * Stand-in for Shield's DividerInterface: which divider lines a cell draws. MIDDLE draws a line
 * under every row the cell shows a divider for, except the last row of a section; NONE draws
 * none. Header and footer lines follow their own switches. dividerOffset is the line's left inset
 * in px; below zero the page theme's inset is used.
 */
package com.dianping.agentsdk.framework;

public interface DividerInterface {
    enum ShowType { MIDDLE, NONE }

    boolean showDivider(int section, int row);

    ShowType dividerShowType(int section);

    int dividerOffset(int section, int row);

    boolean hasTopDividerForHeader(int section);

    boolean hasBottomDividerForHeader(int section);

    boolean hasBottomDividerForFooter(int section);
}
