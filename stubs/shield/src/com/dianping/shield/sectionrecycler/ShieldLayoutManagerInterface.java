/**
 * Stand-in for Shield's ShieldLayoutManagerInterface: a marker of the page container contract in
 * PageContainerCommonFunctionInterface; nothing here calls into it.
 */
package com.dianping.shield.sectionrecycler;

public interface ShieldLayoutManagerInterface {
}
