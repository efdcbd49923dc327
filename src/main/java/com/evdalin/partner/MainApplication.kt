/*
 * Sets up app-wide services when the process starts and supplies the values they ask for: gateway
 * and web addresses, request headers, signed request URLs and the user fields for tracking.
 * onCreate initializes utilities, registers the lifecycle tracker, then starts the network facade
 * and the UBT manager, and pushes the platform config again on every login-status event. The
 * tracker keeps, in the companion, a list of live CommonActivity instances and a running count of
 * resumed activities. Headers, signatures and tracking fields read SessionStore and PlatformConfig
 * on each call, so they follow the current login and platform.
 */
package com.evdalin.partner

import android.app.Activity
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.work.Configuration
import com.obrerex.ubt.UbtManger
import app.init.BaseApplication
import app.effect.getVersionName
import app.base.lifecycle.SimpleActivityLifecycleCallbacks
import app.platform.PlatformConfig
import app.session.store.SessionStore
import net.rentarex.NetRequestFacade
import net.rentarex.builder.NoOpRequestBuilder
import net.rentarex.factory.RequestBuilderFactory
import app.util.colors.DimenUtils
import app.sdk.util.colors.NetworkUtils
import app.util.colors.StringTransformer
import app.sdk.util.init.UtilsInitializer
import com.pellalix.nirepository.repository.net.core.Method
import com.pellalix.viewmodel.business.log.LogUtil
import com.evdalin.common.base.CommonActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import ubt.sdk.core.UbtUserInfoInterface
import java.util.Date
import java.util.UUID

class MainApplication : BaseApplication(), androidx.work.Configuration.Provider, RequestBuilderFactory, UbtUserInfoInterface {

    /**
     * Used only by decorateParams.
     */
    private val requestDecorator = NoOpRequestBuilder()

    val activityLifecycleTracker = ActivityLifecycleTracker()

    /**
     * Shared by every tracker instance and reachable without the application object; each listed
     * activity stays referenced from its creation until its destruction.
     */
    companion object ActivityRegistry {
        // Incremented on resume, decremented on pause
        var startedActivityCount = 0
        private val activities = mutableListOf<CommonActivity>()

        fun getActivities(): MutableList<CommonActivity> = activities
    }

    class ActivityLifecycleTracker : SimpleActivityLifecycleCallbacks() {
        override fun onActivityCreated(activity: Activity?, bundle: Bundle?) {
            super.onActivityCreated(activity, bundle)
            // Other activities are not recorded; they only reach the super callbacks.
            if (activity is CommonActivity) {
                ActivityRegistry.getActivities().add(activity)
            }
        }

        override fun onActivityDestroyed(activity: Activity?) {
            super.onActivityDestroyed(activity)
            if (activity is CommonActivity) {
                ActivityRegistry.getActivities().remove(activity)
            }
        }

        override fun onActivityPaused(activity: Activity?) {
            super.onActivityPaused(activity)
            // The count is resumes minus pauses. When activity A opens B, A pauses first (1 to 0)
            // and B then resumes (0 to 1), so the count briefly reads 0 during the switch.
            startedActivityCount -= 1
        }

        override fun onActivityResumed(activity: Activity?) {
            super.onActivityResumed(activity)
            startedActivityCount += 1
        }
    }

    // Resets the configuration to defaults on every access
    override fun getResources(): Resources {
        val res = super.getResources()
        // setToDefaults sets fontScale to 1, so the system font-size setting does not scale text
        // read through these resources.
        val configuration = android.content.res.Configuration()
        configuration.setToDefaults()
        res.updateConfiguration(configuration, res.displayMetrics)
        return res
    }

    override fun getEnvironment() = "pro"

    override fun getSecondaryGatewayUrl() = onThisMachine("https://gateway.service-two.example")

    override fun getGatewayUrl() = onThisMachine("https://gateway.service-one.example")

    override fun getProtocolUrl() = onThisMachine("https://web.service-one.example/protocal")

    override fun getWebBaseUrl() = onThisMachine("https://web.service-one.example/app/")

    // The setting gateway.url (e.g. http://127.0.0.1:8089) points every address at a gateway on
    // this machine, keeping the path; without it the addresses stay as given.
    private fun onThisMachine(url: String) =
        System.getProperty("gateway.url")?.let { url.replace(Regex("^https://[^/]+"), it) } ?: url

    override fun isDebug() = false

    override fun getScreenSize() = "${DimenUtils.getScreenWidth()}x${DimenUtils.getScreenHeight()}"

    override fun version() = getVersionName()

    override fun getApplicationInstance() = this

    /**
     * isDebug always returns false here, so WorkManager logs only at ERROR and above.
     */
    override fun getWorkManagerConfiguration() = Configuration.Builder()
        .setMinimumLoggingLevel(
            if (isDebug()) {
                Log.DEBUG
            } else {
                Log.ERROR
            }
        )
        .build()

    override fun log(message: String) {
        LogUtil.logMessage(message)
    }

    /**
     * Caller entries are merged after the defaults, so they replace any default with the same key.
     * Authorization is set last and wins over a caller value whenever a token exists. RID is a new
     * UUID on every call.
     */
    override fun buildHeaders(url: String, map: Map<String, Any>): Map<String, Any> {
        val defaultParams = mutableMapOf<String, Any>(
            "V" to version(),
            "CID" to SessionStore.getDeviceId(),
            "NT" to NetworkUtils.getNetworkType(this),
            "C_N" to SessionStore.getAppChannel(),
            "RID" to UUID.randomUUID().toString(),
            "PF" to "Android"
        )
        defaultParams.putAll(map)
        // With no stored JWT the token is empty and no Authorization header is added.
        var token = SessionStore.getJwtToken()?.token ?: ""
        if (token.isNotEmpty()) {
            defaultParams["Authorization"] = "Bearer $token"
        }
        return defaultParams
    }

    // Appends ts, appKey and a sign computed over the sorted parameters
    override fun signUrl(url: String, method: Method, body: Map<String, Any>): String {
        val params = mutableMapOf<String,Any>()
        // Parameters already in the URL's query become part of the signed set.
        val uri = Uri.parse(url)
        uri.queryParameterNames.forEach {
            val paramValue = uri.getQueryParameter(it) ?: ""
            params[it] = paramValue
        }

        val appKey = PlatformConfig.instance.source ?: ""
        // Seconds since the epoch. The same value is signed and appended to the URL.
        val ts = (Date().time/1000).toInt()
        params["ts"] = ts
        params["appKey"] = appKey

        // For GET the body fields are signed and sent in the query. For POST they are left out
        // here, and the body's toString is signed instead.
        if (Method.GET === method) {
            params.putAll(body)
        }

        // Keys are sorted in natural String order and joined with "&" between pairs. For example,
        // {ts=100, appKey=a, id=5} gives "appKey=a&id=5&ts=100".
        val joinOfParam = (params.toSortedMap()
            .asIterable())
            .mapIndexed { index, entry ->
                "${entry.key}=${entry.value}" + if (index == (params.size-1)) "" else "&"
            }
            .joinToString("")

        // The signed text is the secret, then the sorted pairs, then the POST body string if any,
        // then a fixed suffix. StringTransformer turns this text into the sign value.
        var textForSign = StringBuilder().apply {
            append(PlatformConfig.instance.secret ?: "")
            append(joinOfParam)
            if (Method.POST === method) {
                append(body.toString())
            }
            append("SIGN_SALT_PLACEHOLDER")
        }.toString()

        // The URL keeps its own order rather than the sorted one: the original URL, then ts, then
        // appKey, then the GET body fields, and sign last.
        var apiUrl = StringBuilder().apply {
            append(url)
            if (url.contains("?")) {
                append("&ts=$ts")
            } else {
                append("?ts=$ts")
            }

            append("&appKey=$appKey")

            if (Method.GET === method) {
                body.forEach {
                    append("&${it.key}=${it.value}")
                }
            }

            append(
                "&sign=${StringTransformer.transform(textForSign)}")
        }.toString()

        return apiUrl
    }

    override fun decorateParams(url: String, params: Map<String, Any>): Map<String, Any> {
        requestDecorator.buildParams(url, params)
        return params
    }

    override fun getAppSource() = PlatformConfig.instance.source ?: ""

    override fun getWxAppId() = PlatformConfig.instance.wxAppid ?: ""

    override fun getWxUserName() = PlatformConfig.instance.wxUserName ?: ""

    // The tracker's user: the signed-in agent and the platform they chose; all empty when logged out.
    // Android's hidden int getUserId() is on the compile path here (android-all), not on a device's SDK.
    @Suppress("RETURN_TYPE_MISMATCH_ON_OVERRIDE")
    override fun getUserId(): String = SessionStore.getAgentLoginInfo()?.userId ?: ""

    override fun getSource() = PlatformConfig.instance.source ?: ""

    /**
     * The numeric agentId is turned into text; the result is empty when no one is logged in.
     */
    override fun getShopId() = SessionStore.getAgentLoginInfo()?.agentId?.toString() ?: ""

    override fun getUserType() = SessionStore.getAgentLoginInfo()?.roleName ?: ""

    override fun getInviteCode() = SessionStore.getAgentLoginInfo()?.inviteCode ?: ""

    override fun getAid() = PlatformConfig.getCurrent().androidAid ?: ""

    override fun onCreate() {
        super.onCreate()
        UtilsInitializer.init(this)
        // Registered before the network and UBT setup, so every activity created afterwards is
        // tracked.
        registerActivityLifecycleCallbacks(activityLifecycleTracker)
        NetRequestFacade.init(this)
        UbtManger.init(this)
        UbtManger.updatePlatformConfig()
        // observeForever has no owner, so this refresh stays active for the life of the process
        // and runs on each login-status change.
        LiveEventBus.get<Any?>("EVENT_LOGIN_STATUS_CHANGE").observeForever { UbtManger.updatePlatformConfig() }
    }
}
