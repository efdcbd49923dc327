/*
 * Supplies a Shield configuration with a single group holding only the activity promotion agent,
 * keyed by its class's simple name.
 */
package app.config.promotion;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.niItem.activity_promotion.agent.ActivityPromotionAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ActivityPromotionConfig extends ShieldConfig {

    @Override
    @NotNull
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        return CollectionsKt.arrayListOf(CollectionsKt.arrayListOf(new ShieldConfigInfo("ActivityPromotionAgent", ActivityPromotionAgent.class)));
    }

    @Override
    public boolean shouldShow() {
        // Returns true with no condition, so this configuration never reports itself hidden.
        return true;
    }
}
