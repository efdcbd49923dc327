/*
 * Shield page configuration with one group holding only the MyCoupon agent info from
 * AgentConfigInfos; shouldShow returns true unconditionally.
 */
package app.popup;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;

import app.usercenter.config.AgentConfigInfos;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class MyCouponShieldConfig extends ShieldConfig {
  @Override
  @NotNull
  public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
    // Mask 1 marks params as omitted, so the info carries null arguments.
    return CollectionsKt.arrayListOf(new ArrayList[]{CollectionsKt.arrayListOf(new ShieldConfigInfo[]{AgentConfigInfos.createMyCouponInfo$default(null, 1, null)})});
  }

  @Override
  public boolean shouldShow() {
    return true;
  }

}
