/**
 * Stand-in for Shield's PositionType: where a list item sits in its section (header, rows and
 * footer together). The header gap goes on FIRST and SINGLE items, the footer gap on LAST and
 * SINGLE ones.
 */
package com.dianping.shield.node;

public enum PositionType { UNKNOWN, FIRST, MIDDLE, LAST, SINGLE }
