/*
 * Shield page configuration with one group holding one agent, AddressSettingDetailAgent under the
 * key "AddressSettingDetailAgent". The info is built directly rather than through AgentConfigInfos
 * and has no arguments set. shouldShow returns true unconditionally.
 */
package app.usercenter.config.addresssetting;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.usercenter.address_setting.agent.AddressSettingDetailAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AddressSettingDetailShieldConfig extends ShieldConfig {
  @Override
  @NotNull
  public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
    return CollectionsKt.arrayListOf(new ArrayList[]{CollectionsKt.arrayListOf(new ShieldConfigInfo[]{new ShieldConfigInfo("AddressSettingDetailAgent", AddressSettingDetailAgent.class)})});
  }

  @Override
  public boolean shouldShow() {
    return true;
  }
}
