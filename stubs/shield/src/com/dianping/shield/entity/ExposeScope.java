package com.dianping.shield.entity;

/**
 * Stand-in for Shield's ExposeScope: PX means any part of a row is on screen, COMPLETE that all
 * of it is.
 */
public enum ExposeScope { PX, COMPLETE }
