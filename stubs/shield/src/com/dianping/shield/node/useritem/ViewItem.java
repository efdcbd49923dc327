/**
 * Stand-in for Shield's ViewItem: what view a list item is made of, the cell that makes it, the
 * kind of item and the cell's own view type. Equal items share one RecyclerView view type.
 */
package com.dianping.shield.node.useritem;

import com.dianping.agentsdk.framework.SectionCellInterface;
import com.dianping.shield.entity.CellType;

import java.util.Objects;

public class ViewItem {
    public final SectionCellInterface cell;
    public final CellType cellType;
    public final int viewType;

    public ViewItem(SectionCellInterface cell, CellType cellType, int viewType) {
        this.cell = cell;
        this.cellType = cellType;
        this.viewType = viewType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ViewItem)) return false;
        ViewItem other = (ViewItem) o;
        return cell == other.cell && cellType == other.cellType && viewType == other.viewType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(cell), cellType, viewType);
    }
}
