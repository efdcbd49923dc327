/**
 * Stand-in for Shield's AttachStatus: how much of a list item is on screen.
 */
package com.dianping.shield.node.cellnode;

public enum AttachStatus { DETACHED, PARTLY_ATTACHED, FULLY_ATTACHED }
