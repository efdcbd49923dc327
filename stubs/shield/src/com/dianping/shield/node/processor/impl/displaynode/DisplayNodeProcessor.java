/**
 * Stand-in for Shield's DisplayNodeProcessor: a step that works on a list item together with the
 * ViewItem it is made of.
 */
package com.dianping.shield.node.processor.impl.displaynode;

import com.dianping.shield.node.cellnode.ShieldDisplayNode;
import com.dianping.shield.node.processor.Processor;
import com.dianping.shield.node.useritem.ViewItem;

public abstract class DisplayNodeProcessor extends Processor {
    @Override
    public boolean handleData(Object... obj) {
        if (obj.length == 2 && obj[0] instanceof ViewItem && obj[1] instanceof ShieldDisplayNode) {
            return handleViewItem((ViewItem) obj[0], (ShieldDisplayNode) obj[1]);
        }
        return false;
    }

    public abstract boolean handleViewItem(ViewItem viewItem, ShieldDisplayNode dNode);
}
