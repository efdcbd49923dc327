/*
 * Records analytics events, buffers them as JSON strings and hands batches to WorkManager for
 * upload. `init` must run first, from the Application: it stores the context, registers
 * `ForegroundTracker`, and loads cached device identity and fixed app and OS values. Every other
 * public entry point except `updatePlatformConfig` throws until then, and `updatePlatformConfig`
 * throws too. `updatePlatformConfig` reads user fields from the Application and posts a client
 * event, whose reply sets `sessionId`. `sendClick` and `sendPageView` go through `message` onto
 * one serial thread, where each event is built and queued; the queue is flushed at ten entries or
 * when no activity remains started.
 */
package com.obrerex.ubt

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.obrerex.ubt.util.LightCacheUtil
import com.obrerex.ubt.work.UbtUploadWorker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import ubt.sdk.core.UbtUserInfoInterface
import ubt.sdk.core.model.ClientEvent
import ubt.sdk.core.model.UbtEvent
import ubt.sdk.core.model.UbtProperty
import ubt.sdk.core.ubtLog
import ubt.sdk.core.util.DeviceUtil
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

/**
 * The object keeps the Application from `init` for the life of the process.
 */
@SuppressLint("StaticFieldLeak")
object UbtManger : CoroutineScope {
    /**
     * Assigned once by `init`; `checkInit` tests whether it is set.
     */
    private lateinit var mContext: Application
    /**
     * Full spm of the most recent message, written into the next event as `refPageSpm`.
     */
    private var pageSpm = ""
    var debug = false
    /**
     * Stays empty until the client event reply arrives, so earlier events carry an empty session
     * id.
     */
    private var sessionId = ""

    /**
     * Read outside the lock but written only inside the synchronized `init`.
     */
    @Volatile
    private var initialized: Boolean = false
    /**
     * Filled in `initExternalConfig` and read when building client and event payloads.
     */
    val eternalConfig = HashMap<String, String>()
    /**
     * Per-user values, cleared and rebuilt on the ubt thread by `updatePlatformConfig`.
     */
    private val sessionConfig = HashMap<String, String>()

    //用户身份信息
    var identity = HashMap<String, String>()

    /**
     * Serialized events waiting for `flush`; added to and cleared only inside `launch` blocks on
     * the ubt thread.
     */
    private var pendingMessages = ArrayList<String>()

    // 所有任务在同一个 ubt_thread 线程上串行执行
    override val coroutineContext: CoroutineContext by lazy {
        // `lazy` is required because `exceptionHandler` is declared below and is still null while
        // the object initializes; it is built on the first `launch`. The handler logs failures
        // instead of letting them escape.
        Executors.newSingleThreadExecutor(::newThread).asCoroutineDispatcher() + exceptionHandler
    }

    /**
     * Thread name is "ubt_thread" followed by this object's hash code.
     */
    private fun newThread(runnable: Runnable) = Thread(runnable, "ubt_thread" + hashCode())

    /**
     * Only logs; the failed coroutine ends and later launches still run.
     */
    private val exceptionHandler =
        CoroutineExceptionHandler { coroutineContext, throwable ->
            ubtLog(throwable.toString())
        }

    /**
     * True only when the Application given to `init` implements `UbtUserInfoInterface`.
     */
    private var hasUserInfo = false

    /**
     * Throws `IllegalAccessException` when `init` has not stored a context yet.
     */
    fun checkInit() {
        if (!this::mContext.isInitialized) {
            throw IllegalAccessException("you must init UbtManger in your Application ")
        }
    }

    /**
     * Builds the payload from current state on the calling thread, then serializes and posts it on
     * the IO dispatcher. The success callback replaces `sessionId`, using "" when the reply has no
     * data. Failures are ignored.
     */
    private fun postClient() {
        val size = DeviceUtil.getScreenSize(mContext)

        val clientEvent = ClientEvent(
            sessionId, identity["first_access_time"] ?: "", "android", "phone",
            DeviceUtil.getDeviceBrand(),
            DeviceUtil.getSystemModel(),
            size[0].toString(),
            size[1].toString(), "android"
            , eternalConfig["os_version"] ?: "",
            identity["device_id"] ?: "", "NONE",
            sessionConfig["appId"] ?: "", eternalConfig["app_market"] ?: "",
            eternalConfig["app_version"] ?: "",
            eternalConfig["app_version"] ?: ""
        )

        launch(Dispatchers.IO) {
            val json = Gson().toJson(clientEvent)
            UbtNetHelper.postClientEvent(json, {
                sessionId = it.data?.sessionId ?: ""
            }, {})
        }
    }

    /**
     * 从 Application 重新读取用户信息，并上报客户端信息
     */
    fun updatePlatformConfig() {
        checkInit()
        if (hasUserInfo) {
            // Runs on the ubt thread so the rebuild is ordered with `message` calls that read
            // `sessionConfig`.
            launch {
                // Clearing first keeps a previous user's fields from surviving a change to a
                // logged-out state.
                sessionConfig.clear()
                val appApplication = this@UbtManger.mContext as UbtUserInfoInterface
                // With an empty user id, only `aid` is set, to a fixed value.
                if (appApplication.getUserId().isNotEmpty()) {
                    sessionConfig["appId"] = appApplication.getSource()
                    sessionConfig["userId"] = appApplication.getUserId()
                    sessionConfig["shopId"] = appApplication.getShopId()
                    sessionConfig["userType"] = appApplication.getUserType()
                    sessionConfig["inviteCode"] = appApplication.getInviteCode()
                    sessionConfig["aid"] = appApplication.getAid()
                } else {
                    sessionConfig["aid"] = "39003"
                }
                // Called after `sessionConfig` is filled so the client event carries the current
                // `appId`.
                postClient()
            }
        }


    }

    private fun flushIfNeeded() {
        // The tenth queued message triggers an upload of all ten.
        if (pendingMessages.size >= 10) {
            flush()
        }
    }

    private fun flush() {
        if (pendingMessages.size > 0) {
            // Events are joined with commas and no brackets; three events become `{..},{..},{..}`.
            val msgs = pendingMessages.joinToString(separator = ",")

            // Cleared before enqueueing, so a batch is handed to WorkManager once.
            pendingMessages.clear()

            enqueueUpload(msgs)
        }
    }

    /**
     * 在Application初始化
     */
    @Synchronized
    fun init(context: Application) {
        // Later calls are ignored, even with a different Application.
        if (!initialized) {
            this.mContext = context
            context.registerActivityLifecycleCallbacks(ForegroundTracker())
            this.hasUserInfo = mContext is UbtUserInfoInterface
            initExternalConfig()
            initialized = true
            if (!hasUserInfo) {
                ubtLog("application not implemention the interface of UbtUserInfoInterface, will bot post client event", force = true)
            }
        }
    }

    private fun initExternalConfig() {
        // Merges the cached "identity" entries, with `IdentityProvider` supplying the keys and how
        // to create their values.
        identity.putAll(
            LightCacheUtil.getCache(
                mContext,
                "identity",
                "jrbt",
                IdentityProvider()
            )
        )

        eternalConfig["platform"] = "android"
        eternalConfig["os_version"] = "Android ${Build.VERSION.RELEASE}"
        //app_market
        eternalConfig["app_market"] = DeviceUtil.getMetaValue(context = mContext, "APP_CHANNEL") ?: ""
        //app_version
        eternalConfig["app_version"] = DeviceUtil.getAppVersionName(context = mContext) ?: ""


        ubtLog("eternalConfig : \n${eternalConfig.entries.joinToString("") { "${it.key} : ${it.value}\n" }}")
    }


    /**
     * Queues the work on the ubt thread. The caller's `properties` list can be changed there,
     * because a `shop_id` entry is appended when one is present.
     */
    fun message(
        spm: String,
        action: String,
        tab: String,
        pageId: String,
        properties: ArrayList<UbtProperty>
    ) {
        checkInit()

        launch {
            ubtLog("tab = $tab")

            if (!sessionConfig["shop_id"].isNullOrEmpty()) {
                properties.add(UbtProperty("shop_id", sessionConfig["shop_id"] ?: "", "main"))
            }

            ubtLog("properties -> " +properties.joinToString (separator = ",")
            )

            // With no `aid` yet, the spm starts with a dot; for example, spm "1.2" gives ".1.2".
            val aid = sessionConfig["aid"] ?: ""

            val fullSpm = "$aid.$spm"
            val json = buildEventJson(fullSpm, action, tab, properties, pageId)
            pendingMessages.add(json)
            // Updated after building, so each event's `refPageSpm` is the spm of the message
            // before it.
            pageSpm = fullSpm

            flushIfNeeded()
        }
    }

    /**
     * 发点击事件
     *   @param spm spm
     *   @param propertiesMap 事件携带的参数
     */
    fun sendClick(spm: String, pageId: String, propertiesMap: HashMap<String, String> = HashMap()) {
        val propertyList = ArrayList<UbtProperty>()
        // Each map entry becomes a "main" property, in the map's iteration order.
        val map = propertiesMap.map {
            UbtProperty(it.key, it.value, "main")
        }
        propertyList.addAll(map)
        message(spm, "click", "", pageId, propertyList)
    }


    /**
     * 发pv事件
     * @param spmc
     */
    fun sendPageView(
        spmc: Int,
        pageId: String,
        properties: ArrayList<UbtProperty> = ArrayList()
    ) {
        message("$spmc.0.0.0", "pageview", "", pageId, properties)
    }


    private fun buildEventJson(
        spmk: String,
        eventType: String,
        tab: String,
        properties: List<UbtProperty>,
        pageID: String
    ): String {
        // Reads shared state at build time, so the session and user values are those set when the
        // event is queued.
        val event = UbtEvent(
            sessionId = sessionId,
            deviceId = identity["device_id"] ?: "",
            userId = sessionConfig["userId"] ?: "",
            shopId = sessionConfig["shopId"] ?: "",
            userType = sessionConfig["userType"] ?: "",
            inviteCode = sessionConfig["inviteCode"] ?: "",
            platform = eternalConfig["platform"] ?: "",
            accessTime = System.currentTimeMillis().toString(),
            spm = spmk,
            refPageSpm = pageSpm,
            actionCode = eventType,
            appOsVersion = eternalConfig["os_version"] ?: "",
            appMarketZone = eternalConfig["app_market"] ?: "",
            appFirstInstallVersion = eternalConfig["app_version"] ?: "",
            appVersion = eternalConfig["app_version"] ?: "",
            tab = tab,
            pageID = pageID,
            properties = properties
        )
        return Gson().toJson(event)
    }


    private fun enqueueUpload(msgs: String) {
        // The whole batch travels as one string under the key "msgs".
        val data = Data.Builder().putString("msgs", msgs).build()
        // No constraints are set, and each flush enqueues its own one-time request.
        val request = OneTimeWorkRequest.Builder(UbtUploadWorker::class.java)
            .setInputData(data)
            .build()

        WorkManager
            .getInstance(mContext)
            .enqueue(request)
    }

    // 应用退到后台时上传缓存的事件
    class ForegroundTracker : Application.ActivityLifecycleCallbacks {
        /**
         * Number of started activities; zero means none is visible.
         */
        private var startedCount: Int = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            startedCount++
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            // The first stop that brings the count to zero triggers a flush.
            startedCount--
            if (startedCount == 0) {
                ubtLog("进入后台")
                // Handed to the single ubt thread, where pendingMessages is otherwise only touched
                // inside launch blocks.
                UbtManger.launch { flush() }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    // 首次使用时生成并缓存的设备标识
    class IdentityProvider : LightCacheUtil.Callback {
        /**
         * The two identity keys stored in the "identity" cache.
         */
        override fun getKeys(): List<String> = arrayListOf("device_id", "first_access_time")

        /**
         * `device_id` gets a random UUID and `first_access_time` the current epoch milliseconds;
         * any other key gets "".
         */
        override fun createValue(key: String): String = when (key) {
            "device_id" -> UUID.randomUUID().toString()
            "first_access_time" -> System.currentTimeMillis().toString()
            else -> ""
        }

        override fun shouldFill(): Boolean = true
    }


}
