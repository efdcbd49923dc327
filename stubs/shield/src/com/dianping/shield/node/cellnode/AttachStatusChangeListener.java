/**
 * Stand-in for Shield's AttachStatusChangeListener: told when a list item's on-screen status
 * changes; index is its list position.
 */
package com.dianping.shield.node.cellnode;

import com.dianping.shield.entity.ScrollDirection;

public interface AttachStatusChangeListener<T> {
    void onAttachStatusChanged(int index, T data, AttachStatus oldStatus, AttachStatus newStatus,
                               ScrollDirection direction);
}
