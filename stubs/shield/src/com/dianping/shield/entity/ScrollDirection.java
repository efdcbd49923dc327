package com.dianping.shield.entity;

/**
 * Stand-in for Shield's ScrollDirection: which way the list moved when a row's visibility
 * changed; STATIC when it changed without a scroll (layout, data update).
 */
public enum ScrollDirection { STATIC, UP, DOWN }
