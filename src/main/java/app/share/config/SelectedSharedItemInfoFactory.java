/*
 * Builds a new ShieldConfigInfo on each call that pairs the key "selectedSharedItemsAgent" with
 * the SelectedSharedItemAgent class.
 */
package app.share.config;

import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.niShare.fragment.agent.SelectedSharedItemAgent;

import org.jetbrains.annotations.NotNull;

public final class SelectedSharedItemInfoFactory {

    @NotNull
    public static final ShieldConfigInfo createInfo() {
        return new ShieldConfigInfo("selectedSharedItemsAgent", SelectedSharedItemAgent.class);
    }
}
