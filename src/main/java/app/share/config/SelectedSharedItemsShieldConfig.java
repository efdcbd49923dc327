/*
 * Gives the shield framework one group holding the single agent built by
 * SelectedSharedItemInfoFactory. shouldShow returns true unconditionally.
 */
package app.share.config;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 已选分享商品的配置类
 */
public final class SelectedSharedItemsShieldConfig extends ShieldConfig {

    @NotNull
    @Override
    public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
        // The outer list is the groups and the inner list the agents of one group.
        return CollectionsKt.arrayListOf(
                CollectionsKt.arrayListOf(
                        SelectedSharedItemInfoFactory.createInfo()
                )
        );
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
