/**
 * Stand-in for Shield's CellStatus: a cell's load state. EMPTY shows the cell's emptyView and
 * FAILED its loadingFailedView in place of its rows; DONE and UNKNOWN show the rows.
 */
package com.dianping.agentsdk.framework;

import android.view.View;

public interface CellStatus {
    enum LoadingStatus { UNKNOWN, DONE, EMPTY, FAILED }

    LoadingStatus loadingStatus();

    View emptyView();

    View loadingFailedView();
}
