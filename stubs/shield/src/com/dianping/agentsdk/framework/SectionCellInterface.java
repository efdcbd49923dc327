/**
 * Stand-in for Shield's SectionCellInterface: an agent's cell as sections of rows, each row a
 * view of one of the cell's view types.
 */
package com.dianping.agentsdk.framework;

import android.view.View;
import android.view.ViewGroup;

public interface SectionCellInterface {
    int getSectionCount();

    int getRowCount(int section);

    int getViewTypeCount();

    int getViewType(int section, int row);

    View onCreateView(ViewGroup parent, int viewType);

    void updateView(View view, int section, int row, ViewGroup parent);
}
