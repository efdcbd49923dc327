/**
 * Stand-in for Shield's LayoutPositionFuctionInterface: a marker of the page container contract in
 * PageContainerCommonFunctionInterface; nothing here calls into it.
 */
package com.dianping.shield.bridge.feature;

public interface LayoutPositionFuctionInterface {
}
