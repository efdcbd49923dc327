/*
 * A single setup call reads the WeChat app id from the Application and registers that id with a
 * WeChat API instance.
 */
package app.support.sdk

import android.app.Application
import app.common.service.config.env.AppInitializer
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Third-party SDK set-up, run only after the user has accepted the protocol: registers the app with
 * WeChat for login, pay and share.
 */
object SdkInitializer {

    fun setup(application: Application) {
        // The Application must implement AppInitializer, or this cast throws ClassCastException.
        val appId = (application as AppInitializer).getWxAppId()
        WXAPIFactory.createWXAPI(application, appId, true).registerApp(appId)
    }
}
