/**
 * Stand-in for Shield's ShieldNodeCellManager: the node-based cell manager a page may choose in
 * initCellManager; here it is the same engine as SectionRecyclerCellManager.
 */
package com.dianping.shield.manager;

import android.content.Context;

import com.dianping.agentsdk.manager.SectionRecyclerCellManager;

public class ShieldNodeCellManager extends SectionRecyclerCellManager {
    public ShieldNodeCellManager(Context context) {
        super(context);
    }
}
