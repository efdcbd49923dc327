package com.dianping.shield.sectionrecycler;

/**
 * Stand-in for Shield's ShieldLayoutManagerInterface: a marker of the page container contract in
 * PageContainerCommonFunctionInterface; nothing here calls into it.
 */
public interface ShieldLayoutManagerInterface {
}
