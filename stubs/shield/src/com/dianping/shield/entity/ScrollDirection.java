/**
 * Stand-in for Shield's ScrollDirection: which way the list moved when a row's visibility
 * changed; STATIC when it changed without a scroll (layout, data update).
 */
package com.dianping.shield.entity;

public enum ScrollDirection { STATIC, UP, DOWN }
