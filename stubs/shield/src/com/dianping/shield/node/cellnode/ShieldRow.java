/**
 * Stand-in for Shield's ShieldRow: one row of a section; rangeAppearStateManager is set when the
 * row's cell wants to hear it appear and disappear.
 */
package com.dianping.shield.node.cellnode;

public class ShieldRow {
    public ShieldSection sectionParent;
    public RangeAppearStateManager rangeAppearStateManager;

    public ShieldRow(ShieldSection sectionParent) {
        this.sectionParent = sectionParent;
    }
}
