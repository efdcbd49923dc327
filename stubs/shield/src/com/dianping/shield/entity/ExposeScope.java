/**
 * Stand-in for Shield's ExposeScope: PX means any part of a row is on screen, COMPLETE that all
 * of it is.
 */
package com.dianping.shield.entity;

public enum ExposeScope { PX, COMPLETE }
