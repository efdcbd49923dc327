/**
 * Stand-in for Shield's ShieldDisplayNode: one item of the page's list (a section header, a row,
 * a section footer, or a cell's empty or failed view), with the agent and section/row it belongs
 * to, its place in the section, its gaps and dividers, and who wants to hear it come and go.
 */
package com.dianping.shield.node.cellnode;

import com.dianping.agentsdk.framework.AgentInterface;
import com.dianping.shield.node.PositionType;
import com.dianping.shield.node.useritem.ViewItem;

import java.util.ArrayList;

public class ShieldDisplayNode {
    public final AgentInterface agent;
    public final ViewItem viewItem;
    public final int section;
    public final int row;
    public ShieldRow rowParent;
    public PositionType positionType = PositionType.UNKNOWN;
    public DividerConfigInfo dividerInfo;
    public ArrayList<AttachStatusChangeListener<ShieldDisplayNode>> attachStatusChangeListenerList;

    public ShieldDisplayNode(AgentInterface agent, ViewItem viewItem, int section, int row, ShieldRow rowParent) {
        this.agent = agent;
        this.viewItem = viewItem;
        this.section = section;
        this.row = row;
        this.rowParent = rowParent;
    }
}
