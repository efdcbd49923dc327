/**
 * Stand-in for Shield's CellMoveStatusInterface: told when a row comes on screen (PX) or all of it
 * does (COMPLETE), and when it stops being so.
 */
package com.dianping.shield.feature;

import com.dianping.shield.entity.ExposeScope;
import com.dianping.shield.entity.ScrollDirection;

public interface CellMoveStatusInterface {
    void onAppear(ExposeScope scope, ScrollDirection direction, int section, int row);

    void onDisappear(ExposeScope scope, ScrollDirection direction, int section, int row);
}
