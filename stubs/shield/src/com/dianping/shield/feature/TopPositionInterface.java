/**
 * Stand-in for Shield's TopPositionInterface: a cell whose rows (those with a TopPositionInfo) stay
 * drawn at the top of the list once scrolled above it; zPosition is carried, not used here.
 */
package com.dianping.shield.feature;

import com.dianping.shield.entity.CellType;

public interface TopPositionInterface {
    TopPositionInfo getTopPositionInfo(CellType cellType, int section, int row);

    class TopPositionInfo {
        public int zPosition;
    }
}
