/*
 * Builds ShieldConfigInfo entries that each pair a fixed string key with a user-center agent class
 * and attach an optional argument map. Each create method makes a new info, assigns the given map
 * as its arguments, and returns it. The $default bridges let callers leave params out, which
 * yields null arguments. The page configs shown here call the bridges with mask 1, so the infos
 * they get have no arguments.
 */
package app.usercenter.config;

import com.dianping.shield.framework.ShieldConfigInfo;
import com.pellalix.usercenter.address_list.agent.AddressListAgent;
import com.pellalix.usercenter.bind_phone.agent.BindPhoneAgent;
import com.pellalix.usercenter.coupon.agent.MyCouponAgent;
import com.pellalix.usercenter.image_crop.agent.ICMainAgent;
import com.pellalix.usercenter.input_code.agent.InputCodeAgent;
import com.pellalix.usercenter.login.agent.LoginAgent;
import com.pellalix.usercenter.realname.agent.AddRealNameAgent;
import com.pellalix.usercenter.realname.agent.RealNameListAgent;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AgentConfigInfos {
  // Default-argument bridges: bit 0 of mask set means params was omitted and becomes null.
  public static ShieldConfigInfo createAddRealNameInfo$default(HashMap params, int mask, Object marker) {
    // Example: a mask of 1 gives 1 & 1 = 1, so null is passed. A mask of 0 or 2 gives 0, so params
    // goes through unchanged. The marker argument is never read.
    return createAddRealNameInfo((mask & 1) != 0 ? null : params);
  }

  public static ShieldConfigInfo createAddressListInfo$default(HashMap params, int mask, Object marker) {
    return createAddressListInfo((mask & 1) != 0 ? null : params);
  }

  public static ShieldConfigInfo createBindPhoneInfo$default(HashMap params, int mask, Object marker) {
    return createBindPhoneInfo((mask & 1) != 0 ? null : params);
  }

  public static ShieldConfigInfo createICMainInfo$default(HashMap params, int mask, Object marker) {
    return createICMainInfo((mask & 1) != 0 ? null : params);
  }

  public static ShieldConfigInfo createInputCodeInfo$default(HashMap params, int mask, Object marker) {
    return createInputCodeInfo((mask & 1) != 0 ? null : params);
  }

  public static ShieldConfigInfo createLoginInfo$default(HashMap params, int mask, Object marker) {
    return createLoginInfo((mask & 1) != 0 ? null : params);
  }

  public static ShieldConfigInfo createMyCouponInfo$default(HashMap params, int mask, Object marker) {
    return createMyCouponInfo((mask & 1) != 0 ? null : params);
  }

  public static ShieldConfigInfo createRealNameListInfo$default(HashMap params, int mask, Object marker) {
    return createRealNameListInfo((mask & 1) != 0 ? null : params);
  }

  @NotNull

  public static final ShieldConfigInfo createAddRealNameInfo(@Nullable HashMap<String, Object> params) {
    // The key "AddRealName" is paired with AddRealNameAgent; a new info is created on each call,
    // so callers never share one.
    ShieldConfigInfo shieldConfigInfo = new ShieldConfigInfo("AddRealName", AddRealNameAgent.class);

    // Null params leave arguments null. A non-null map is assigned by reference, so changes the
    // caller makes to it later are visible through this info.
    shieldConfigInfo.arguments = params;

    return shieldConfigInfo;
  }

  @NotNull

  public static final ShieldConfigInfo createAddressListInfo(
      @Nullable HashMap<String, Object> params) {
    // The key "AddressList" is paired with AddressListAgent; the arguments are handled as in
    // createAddRealNameInfo.
    ShieldConfigInfo shieldConfigInfo = new ShieldConfigInfo("AddressList", AddressListAgent.class);

    shieldConfigInfo.arguments = params;

    return shieldConfigInfo;
  }

  @NotNull

  public static final ShieldConfigInfo createBindPhoneInfo(@Nullable HashMap<String, Object> params) {
    // The key "BindPhone" is paired with BindPhoneAgent.
    ShieldConfigInfo shieldConfigInfo = new ShieldConfigInfo("BindPhone", BindPhoneAgent.class);

    shieldConfigInfo.arguments = params;

    return shieldConfigInfo;
  }

  @NotNull

  public static final ShieldConfigInfo createICMainInfo(@Nullable HashMap<String, Object> params) {
    // The key "ICMain" is paired with ICMainAgent.
    ShieldConfigInfo shieldConfigInfo = new ShieldConfigInfo("ICMain", ICMainAgent.class);

    shieldConfigInfo.arguments = params;

    return shieldConfigInfo;
  }

  @NotNull

  public static final ShieldConfigInfo createInputCodeInfo(@Nullable HashMap<String, Object> params) {
    // The key "InputCode" is paired with InputCodeAgent.
    ShieldConfigInfo shieldConfigInfo = new ShieldConfigInfo("InputCode", InputCodeAgent.class);

    shieldConfigInfo.arguments = params;

    return shieldConfigInfo;
  }

  @NotNull

  public static final ShieldConfigInfo createLoginInfo(@Nullable HashMap<String, Object> params) {
    // The key "Login" is paired with LoginAgent.
    ShieldConfigInfo shieldConfigInfo = new ShieldConfigInfo("Login", LoginAgent.class);

    shieldConfigInfo.arguments = params;

    return shieldConfigInfo;
  }

  @NotNull

  public static final ShieldConfigInfo createMyCouponInfo(@Nullable HashMap<String, Object> params) {
    // The key "MyCoupon" is paired with MyCouponAgent; MyCouponShieldConfig reaches this method
    // through the bridge with null params.
    ShieldConfigInfo shieldConfigInfo = new ShieldConfigInfo("MyCoupon", MyCouponAgent.class);

    shieldConfigInfo.arguments = params;

    return shieldConfigInfo;
  }

  @NotNull

  public static final ShieldConfigInfo createRealNameListInfo(@Nullable HashMap<String, Object> params) {
    // The key "RealNameList" is paired with RealNameListAgent; none of the configs shown here
    // build this info.
    ShieldConfigInfo shieldConfigInfo = new ShieldConfigInfo("RealNameList", RealNameListAgent.class);

    shieldConfigInfo.arguments = params;

    return shieldConfigInfo;
  }
}
