/*
 * Shield page configuration with one group holding one agent, CouponCenterAgent under the key
 * "CouponCenterAgent", built directly rather than through AgentConfigInfos. No arguments are
 * attached, and shouldShow returns true unconditionally.
 */
package app.popup;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.usercenter.coupon.agent.CouponCenterAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class CouponCenterShieldConfig extends ShieldConfig {
  @Override
  @NotNull
  public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
    return CollectionsKt.arrayListOf(new ArrayList[]{CollectionsKt.arrayListOf(new ShieldConfigInfo[]{new ShieldConfigInfo("CouponCenterAgent", CouponCenterAgent.class)})});
  }

  @Override
  public boolean shouldShow() {
    return true;
  }

}
