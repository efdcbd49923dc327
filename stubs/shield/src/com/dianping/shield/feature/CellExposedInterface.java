/**
 * Stand-in for Shield's CellExposedInterface: once the page has started exposure, a row counts as
 * exposed when it has stayed in its scope for stayDuration ms; it counts again after leaving and
 * coming back, no sooner than exposeDuration ms after the last time, at most maxExposeCount
 * times. onExposed gets the running count.
 */
package com.dianping.shield.feature;

import com.dianping.shield.entity.ExposeScope;

public interface CellExposedInterface {
    ExposeScope getExposeScope(int section, int row);

    long exposeDuration(int section, int row);

    long stayDuration(int section, int row);

    int maxExposeCount(int section, int row);

    void onExposed(int section, int row, int count);
}
