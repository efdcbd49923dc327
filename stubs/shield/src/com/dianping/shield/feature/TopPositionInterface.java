package com.dianping.shield.feature;

import com.dianping.shield.entity.CellType;

/**
 * Stand-in for Shield's TopPositionInterface: a cell whose rows stay pinned to the top of the list
 * once scrolled up to it; zPosition orders pinned rows.
 */
public interface TopPositionInterface {
    TopPositionInfo getTopPositionInfo(CellType cellType, int section, int row);

    class TopPositionInfo {
        public int zPosition;
    }
}
