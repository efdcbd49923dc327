package com.dianping.shield.entity;

/**
 * Stand-in for Shield's CellType: what kind of item a list position holds.
 */
public enum CellType { HEADER, NORMAL, FOOTER, EMPTY, FAILED }
