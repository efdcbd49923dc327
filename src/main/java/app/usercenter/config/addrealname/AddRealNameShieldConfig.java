/*
 * Shield page configuration with one group holding only the AddRealName agent info from
 * AgentConfigInfos; shouldShow returns true unconditionally.
 */
package app.usercenter.config.addrealname;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;

import app.usercenter.config.AgentConfigInfos;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AddRealNameShieldConfig extends ShieldConfig {
  @Override
  @NotNull
  public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
    // The bridge gets mask 1, so the info's arguments are null.
    return CollectionsKt.arrayListOf(new ArrayList[]{CollectionsKt.arrayListOf(new ShieldConfigInfo[]{AgentConfigInfos.createAddRealNameInfo$default(null, 1, null)})});
  }

  @Override
  public boolean shouldShow() {
    return true;
  }

}
