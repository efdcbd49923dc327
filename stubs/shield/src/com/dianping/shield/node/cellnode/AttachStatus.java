package com.dianping.shield.node.cellnode;

/**
 * How much of a list item is on screen.
 */
public enum AttachStatus { DETACHED, PARTLY_ATTACHED, FULLY_ATTACHED }
