/*
 * Registers, for a display node whose row has a rangeAppearStateManager, an attach-status listener
 * that passes each new attach status and its direction on to that manager.
 */
package com.dianping.shield.node.processor.impl.displaynode

import com.dianping.shield.node.cellnode.AttachStatusChangeListener
import com.dianping.shield.node.cellnode.ShieldDisplayNode
import com.dianping.shield.node.useritem.ViewItem

class DisplayNodeRowAppearanceProcessor : DisplayNodeProcessor() {
    override fun handleViewItem(viewItem: ViewItem, dNode: ShieldDisplayNode): Boolean {
        dNode.rowParent?.run {
            if (this.rangeAppearStateManager != null) {
                // The listener list is created only when a listener is about to be added.
                if (dNode.attachStatusChangeListenerList == null) {
                    dNode.attachStatusChangeListenerList = ArrayList()
                }
                dNode.attachStatusChangeListenerList?.add(AttachStatusChangeListener<ShieldDisplayNode> { index, data, oldAttachStatus, newAttachStatus, direction ->
                    dNode.rowParent?.let {
                        val rowParent = it
                        rowParent.rangeAppearStateManager?.run {
                            this.onEntryAttachStatusChanged(dNode, newAttachStatus, direction)
                        }
                    }
                })
                return false
            }
        }
        return false
    }
}
