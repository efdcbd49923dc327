/**
 * Stand-in for Shield's DriverInterface: the bridge every agent is built with, through which it
 * reaches the page's whiteboard, cell manager and page-wide features.
 */
package com.dianping.agentsdk.framework;

import com.dianping.shield.bridge.feature.ShieldGlobalFeatureInterface;

public interface DriverInterface {
    WhiteBoard getWhiteBoard();

    CellManagerInterface<?> getHostCellManager();

    ShieldGlobalFeatureInterface getFeature();
}
