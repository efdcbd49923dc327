/**
 * Stand-in for Shield's RangeAppearStateManager: turns a row's on-screen status changes into the
 * cell's onAppear/onDisappear calls. Coming on screen is PX, all of it on screen COMPLETE; leaving
 * reports them in the reverse order.
 */
package com.dianping.shield.node.cellnode;

import com.dianping.shield.entity.ExposeScope;
import com.dianping.shield.entity.ScrollDirection;
import com.dianping.shield.feature.CellMoveStatusInterface;

public class RangeAppearStateManager {
    private final CellMoveStatusInterface cell;
    private final int section;
    private final int row;
    private AttachStatus status = AttachStatus.DETACHED;

    public RangeAppearStateManager(CellMoveStatusInterface cell, int section, int row) {
        this.cell = cell;
        this.section = section;
        this.row = row;
    }

    public void onEntryAttachStatusChanged(ShieldDisplayNode node, AttachStatus newStatus, ScrollDirection direction) {
        AttachStatus old = status;
        status = newStatus;
        if (old == AttachStatus.DETACHED && newStatus != AttachStatus.DETACHED) {
            cell.onAppear(ExposeScope.PX, direction, section, row);
        }
        if (old != AttachStatus.FULLY_ATTACHED && newStatus == AttachStatus.FULLY_ATTACHED) {
            cell.onAppear(ExposeScope.COMPLETE, direction, section, row);
        }
        if (old == AttachStatus.FULLY_ATTACHED && newStatus != AttachStatus.FULLY_ATTACHED) {
            cell.onDisappear(ExposeScope.COMPLETE, direction, section, row);
        }
        if (old != AttachStatus.DETACHED && newStatus == AttachStatus.DETACHED) {
            cell.onDisappear(ExposeScope.PX, direction, section, row);
        }
    }
}
