/**
 * Stand-in for Shield's ViewAttachDetachInterface: a cell told when one of its row views is
 * attached to or detached from the list; position is the list position.
 */
package com.dianping.shield.node.cellnode;

import android.view.View;

public interface ViewAttachDetachInterface {
    void onViewAttachedToWindow(View view, int position, ShieldDisplayNode node);

    void onViewDetachedFromWindow(View view, int position, ShieldDisplayNode node);
}
