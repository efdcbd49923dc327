/**
 * Stand-in for Shield's CellType: what kind of item a list position holds.
 */
package com.dianping.shield.entity;

public enum CellType { HEADER, NORMAL, FOOTER, EMPTY, FAILED }
