/*
 * Declares no members of its own; it merges four interfaces into one type, so a single implementer
 * must satisfy all of them at once.
 */
package com.dianping.shield.bridge.feature;

import com.dianping.shield.feature.IFocusChildScrollWhenBack;
import com.dianping.shield.sectionrecycler.ShieldLayoutManagerInterface;

public interface PageContainerCommonFunctionInterface extends ShieldLayoutManagerInterface,
        LayoutPositionFuctionInterface, ItemViewInterface, IFocusChildScrollWhenBack {
}
