/**
 * Stand-in for the page-wide features an agent reaches through LightAgent.getFeature(): starting
 * exposure and setting the page's divider theme.
 */
package com.dianping.shield.bridge.feature;

import com.dianping.shield.entity.ExposeAction;
import com.dianping.shield.entity.PageDividerThemeParams;

public interface ShieldGlobalFeatureInterface {
    void callExposeAction(ExposeAction action);

    void setPageDividerTheme(PageDividerThemeParams params);
}
