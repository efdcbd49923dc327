/*
 * Shield page configuration with two agent groups built directly, not through AgentConfigInfos,
 * and shouldShow returns true unconditionally.
 */
package app.usercenter.config.my;

import com.dianping.shield.framework.ShieldConfig;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.usercenter.my.agent.MyCommonAgent;
import com.pellalix.usercenter.my.agent.MyHeadAgent;
import com.pellalix.usercenter.my.agent.MyItemAgent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class MyShieldConfig extends ShieldConfig {
  @Override
  @NotNull
  public ArrayList<ArrayList<ShieldConfigInfo>> getAgentGroupConfig() {
    // The first group lists MyCommonAgent under the key "CommonMyAgent", then MyHeadAgent. The
    // second group holds MyItemAgent alone. Moving an agent between groups or reordering the
    // entries changes the nested lists that getAgentGroupConfig returns.
    return CollectionsKt.arrayListOf(new ArrayList[]{CollectionsKt.arrayListOf(new ShieldConfigInfo[]{new ShieldConfigInfo("CommonMyAgent", MyCommonAgent.class), new ShieldConfigInfo("MyHeadAgent", MyHeadAgent.class)}), CollectionsKt.arrayListOf(new ShieldConfigInfo[]{new ShieldConfigInfo("MyItemAgent", MyItemAgent.class)})});
  }

  @Override
  public boolean shouldShow() {
    return true;
  }

}
