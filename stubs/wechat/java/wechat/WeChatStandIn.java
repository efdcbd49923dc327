/*
* Stand-in for the WeChat app, a host that can't be had here, on the Robolectric device the app runs
* on. The app talks to WeChat only through the served OpenSDK (com.tencent.mm.opensdk), which stays
* as it is. install() puts a "com.tencent.mm" package on the device the way the SDK checks for it
* (WeChat's signing certificate as the SDK itself holds it, the SDK level WeChat declares), so the
* SDK's sendReq goes through: the starts of WeChat's entry activity are taken off the device as
* WeChat would receive them, each read with the SDK's own Req classes (received() lists them), and
* answered through the SDK's channel at the app's wxapi entry activity, if the app has one: a share
* is accepted; a pay request answers UNPAID (the user backs out) unless a test's own call
* setPaid(true). Images and text shared the system way (an ACTION_SEND(_MULTIPLE) at one of WeChat's
* share screens, e.g. picked from the chooser) are taken too (shared()).
*/
package wechat;

import android.app.Application;
import android.content.Context;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;

import static org.robolectric.Shadows.shadowOf;

public final class WeChatStandIn {
  public static final String PACKAGE = "com.tencent.mm";

  private final Application app;
  private final List<BaseReq> requests = new ArrayList<>();
  private final List<Intent> shares = new ArrayList<>();
  private boolean paid;

  private WeChatStandIn(Application app) {
    this.app = app;
  }

  /** Installs WeChat on the device the app runs on; from then on it takes what the SDK sends it. */
  public static WeChatStandIn install(Application app) {
    PackageInfo info = new PackageInfo();
    info.packageName = PACKAGE;
    info.signatures = new Signature[] {new Signature(sdkField("com.tencent.mm.opensdk.openapi.WXApiImplComm", "WX_APP_SIGNATURE"))};
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = PACKAGE;
    info.applicationInfo.metaData = new Bundle();
    info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
    // the entry activity WeChat takes pay requests at, which the SDK reads before sending one
    info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PACKAGE + ".plugin.base.stub.WXPayEntryActivity");
    shadowOf(app.getPackageManager()).installPackage(info);
    WeChatStandIn wechat = new WeChatStandIn(app);
    wechat.listen();
    return wechat;
  }

  /** Only a test's own call makes WeChat pay go through; otherwise pay answers UNPAID. */
  public void setPaid(boolean paid) {
    this.paid = paid;
  }

  /** Every request the app has sent WeChat so far, oldest first. */
  public synchronized List<BaseReq> received() {
    return new ArrayList<>(requests);
  }

  /** Every system share (ACTION_SEND or ACTION_SEND_MULTIPLE) WeChat's share screens took, oldest first. */
  public synchronized List<Intent> shared() {
    return new ArrayList<>(shares);
  }

  /**
   * The SDK reaches WeChat by starting its entry activity; the device's started-activity list is
   * watched so that those starts come here instead, the way WeChat would receive them.
   */
  @SuppressWarnings("unchecked")
  private void listen() {
    Object device = Shadow.extract(ShadowInstrumentation.getInstrumentation());
    try {
      Field f = ShadowInstrumentation.class.getDeclaredField("startedActivities");
      f.setAccessible(true);
      List<Intent> started = (List<Intent>) f.get(device);
      f.set(device, new ArrayList<Intent>(started) {
        @Override
        public boolean add(Intent intent) {
          if (intent.getComponent() != null && PACKAGE.equals(intent.getComponent().getPackageName())) {
            receive(intent);
            return true;
          }
          return super.add(intent);
        }
      });
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private synchronized void receive(Intent intent) {
    if (Intent.ACTION_SEND.equals(intent.getAction()) || Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
      shares.add(intent);
      return;
    }
    Bundle extras = intent.getExtras();
    if (extras == null) return;
    int type = extras.getInt("_wxapi_command_type");
    String appPackage = extras.getString("_mmessage_appPackage");
    // Only share and pay commands are read here; any other command type, such as a SendAuth login,
    // is neither listed by received() nor answered, where WeChat would answer it.
    if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
      SendMessageToWX.Req req = new SendMessageToWX.Req(extras);
      requests.add(req);
      SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
      resp.transaction = req.transaction;
      resp.errCode = BaseResp.ErrCode.ERR_OK;
      answer(appPackage, ".wxapi.WXEntryActivity", resp);
    } else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
      PayReq req = new PayReq();
      req.fromBundle(extras);
      requests.add(req);
      PayResp resp = new PayResp();
      resp.prepayId = req.prepayId;
      resp.extData = req.extData;
      resp.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
      answer(appPackage, ".wxapi.WXPayEntryActivity", resp);
    }
  }

  /** WeChat calls the app back at its wxapi entry activity, through the SDK's channel. */
  private void answer(String appPackage, String entry, BaseResp resp) {
    if (appPackage == null) return;
    try {
      app.getPackageManager().getActivityInfo(new ComponentName(appPackage, appPackage + entry), 0);
    } catch (PackageManager.NameNotFoundException noEntry) {
      return; // the app has no such entry activity: WeChat's answer reaches nobody
    }
    Bundle bundle = new Bundle();
    resp.toBundle(bundle);
    // the mark by which the SDK's handleIntent knows the intent comes from WeChat
    bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = appPackage;
    args.targetClassName = appPackage + entry;
    args.bundle = bundle;
    args.content = "weixin://sendresp?appid=" + appPackage;
    Context wechat = new ContextWrapper(app) {
      @Override
      public String getPackageName() {
        return PACKAGE;
      }
    };
    MMessageActV2.send(wechat, args);
  }

  private static String sdkField(String cls, String name) {
    try {
      Field f = Class.forName(cls).getDeclaredField(name);
      f.setAccessible(true);
      return (String) f.get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
