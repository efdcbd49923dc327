package com.dianping.shield.node.cellnode;

/**
 * Stand-in for Shield's ShieldRow: one row of a section; rangeAppearStateManager is set when the
 * row's cell wants to hear it appear and disappear.
 */
public class ShieldRow {
    public ShieldSection sectionParent;
    public RangeAppearStateManager rangeAppearStateManager;

    public ShieldRow(ShieldSection sectionParent) {
        this.sectionParent = sectionParent;
    }
}
