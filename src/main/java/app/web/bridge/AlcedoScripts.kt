/*
 * Builds JavaScript strings that a web view runs to hand native data to a page-side window.Alcedo
 * object. buildEnvironmentJson gathers app, screen, session and network values into a JSON string.
 * getEnvInjectionScript wraps that string in a success response passed to initEnv.
 * buildCallbackScript passes a response to callback under the request's callbackId, JSON-encoded
 * so a null id becomes an empty quoted string. Both scripts skip the call when the JS functions
 * are missing and defer it with setTimeout 0.
 */
package app.web.bridge

import android.os.Build
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pellalix.web.alcedo.model.AlcedoRequest
import com.pellalix.web.alcedo.model.AlcedoResponse
import com.pellalix.web.alcedo.model.AlcedoStatus
import app.config.AppEnvironment
import app.session.store.SessionStore
import app.util.colors.AppInfo
import app.util.colors.DimenUtils
import app.sdk.util.colors.NetworkUtils
import app.util.AppContextHolder

/**
 * Alcedo相关脚本
 */
object AlcedoScripts {

    /**
     * 构建JS环境变量数据
     */
    fun buildEnvironmentJson(): String {
        val environmentData = JSONObject().apply {
            put("appName", AppInfo.getAppName())
            put("appVersion", AppInfo.getAppVersion())
            put("systemVersion", Build.VERSION.RELEASE)
            put("platform", "AndroidWeb")
            put("width", DimenUtils.getScreenWidth())
            put("height", DimenUtils.getScreenHeight())
            put("model", if (AppEnvironment.getConfig().isDebug()) "test" else "pro") // 环境：测试或生产
            // A missing JWT gives an empty token rather than null.
            put("token", SessionStore.getJwtToken()?.token.orEmpty())
            put("clientId", SessionStore.getDeviceId())
            put("network", NetworkUtils.getNetworkType(AppContextHolder.getApplication()))
            put("channel", SessionStore.getAppChannel())
            // Carries the same value as clientId.
            put("deviceId", SessionStore.getDeviceId())
            put("jsSdkVersion", AppInfo.getAppVersion())
        }
        return JSON.toJSONString(environmentData)
    }

    /**
     * JS环境变量注入脚本
     */
    fun getEnvInjectionScript(): String {
        // The javascript: prefix lets the string be loaded as a URL; the response object is
        // inserted through its string form.
        return "javascript:window.Alcedo && window.Alcedo.initEnv && setTimeout(function(){window.Alcedo.initEnv(" +
                AlcedoResponse(AlcedoStatus.Success.name, "JS环境变量注入", buildEnvironmentJson()) +
                ");}, 0);"
    }

    /**
     * 构建Alcedo回调脚本
     */
    fun buildCallbackScript(request: AlcedoRequest, response: AlcedoResponse): String {
        // 调用JS Alcedo 的回调方法
        return "setTimeout(function(){window.Alcedo && window.Alcedo.callback && window.Alcedo.callback(${JSON.toJSONString(request.callbackId ?: "")}," +
                response +
                ");}, 0);"
    }
}
