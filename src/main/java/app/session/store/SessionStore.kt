package app.session.store

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

import com.pellalix.viewmodel.business.bean.DispatchAddressBean
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.AgentLoginModel
import com.pellalix.viewmodel.business.model.DynamicConfigModel
import com.pellalix.viewmodel.business.model.HiddenFloatParams
import com.pellalix.viewmodel.business.model.UserInfoItem
import com.pellalix.viewmodel.business.model.UserLoginModel
import com.pellalix.viewmodel.business.model.UserTokenModel

import app.config.AppEnvironment
import app.platform.cache.CacheStore

import java.util.UUID

/**
 * 作用：集中管理会话和偏好键值。
 * 原理：底层统一委托给 [CacheStore]，并把登录、协议、渠道、最近平台等常用方法收口。
 */
object SessionStore {

    @JvmField
    val instance: SessionStore = this

    val userLoginModel: UserLoginModel?
        @JvmName("userLoginModelValue") get() = getUserLoginModel()

    val isLoggedIn: Boolean
        @JvmName("isLoggedInValue") get() = isLoggedIn()

    val dispatchAddress: DispatchAddressBean?
        @JvmName("dispatchAddressValue") get() = getDispatchAddress()

    /**
     * 作用：初始化会话。
     * 原理：记录分包渠道。
     * @param context Application 上下文。
     */
    fun init(context: Context) {
        initAppChannel(context)
    }

    /**
     * 作用：标记用户是否已接受用户协议。
     * 原理：写入 CacheStore 的协议状态键。
     * @param accepted 是否已接受。
     */
    fun setUserProtocolAccepted(accepted: Boolean = true) {
        // The default argument of true lets a bare call record acceptance. Passing false stores an
        // explicit refusal.
        CacheStore.getInstance().put("UserProtocolStatus", accepted)
    }

    /**
     * 作用：判断当前是否处于活动页隐藏二维码的状态。
     * 原理：从缓存中读取布尔值，默认返回 false。
     * @return 当前是否隐藏二维码。
     */
    fun isActivityHideQrCode(): Boolean =
        CacheStore.getInstance().getOrDefault("KEY_SHAR_ACTIVITY_HIDE_QCODE", false)

    /**
     * 作用：更新活动页隐藏二维码的设置。
     * 原理：把开关写入 CacheStore。
     * @param hidden 是否隐藏二维码。
     */
    fun setActivityHideQrCode(hidden: Boolean) {
        CacheStore.getInstance().put("KEY_SHAR_ACTIVITY_HIDE_QCODE", hidden)
    }

    /**
     * 作用：判断当前是否处于活动页隐藏用户信息的状态。
     * 原理：从缓存中读取布尔值，默认返回 false。
     * @return 当前是否隐藏用户信息。
     */
    fun isActivityHideUserInfo(): Boolean =
        CacheStore.getInstance().getOrDefault("KEY_SHARE_ACTIVITY_HIDE_USER_INFO", false)

    fun setActivityHideUserInfo(hidden: Boolean) {
        CacheStore.getInstance().put("KEY_SHARE_ACTIVITY_HIDE_USER_INFO", hidden)
    }

    /**
     * 作用：获取活动分享当前的样式编号。
     * 原理：从缓存中读取整数值，默认返回 0。
     * @return 样式编号。
     */
    fun getActivityStyle(): Int =
        CacheStore.getInstance().getOrDefault("KEY_SHARE_ACTIVITY_STYLE", 0)

    /**
     * 作用：更新活动分享样式编号。
     * 原理：把样式编号写入 CacheStore。
     * @param styleNo 样式编号。
     */
    fun setActivityStyle(styleNo: Int) {
        CacheStore.getInstance().put("KEY_SHARE_ACTIVITY_STYLE", styleNo)
    }

    /**
     * 作用：获取活动分享当前的类型。
     * 原理：从缓存里读取整数值，默认返回 0。
     * @return 类型。
     */
    fun getActivityType(): Int =
        CacheStore.getInstance().getOrDefault("KEY_SHARE_ACTIVITY_TYPE", 0)

    /**
     * 作用：更新活动分享当前类型。
     * 原理：把类型索引写入 CacheStore。
     * @param styleType 类型索引。
     */
    fun setActivityType(styleType: Int) {
        CacheStore.getInstance().put("KEY_SHARE_ACTIVITY_TYPE", styleType)
    }

    /**
     * 作用：判断商品分享当前是否隐藏二维码。
     * 原理：从缓存读取商品单页专用的二维码开关，默认返回 false。
     * @return 当前是否隐藏二维码。
     */
    fun isSingleItemHideQrCode(): Boolean =
        CacheStore.getInstance().getOrDefault("KEY_SHAR_SINGLE_ITEM_HIDE_QCODE", false)

    /**
     * 作用：更新商品分享的二维码开关。
     * 原理：把开关写入 CacheStore。
     * @param hidden 是否隐藏二维码。
     */
    fun setSingleItemHideQrCode(hidden: Boolean) {
        CacheStore.getInstance().put("KEY_SHAR_SINGLE_ITEM_HIDE_QCODE", hidden)
    }

    /**
     * 作用：判断商品分享当前是否隐藏用户信息。
     * 原理：从缓存中读取商品单页专用的开关，默认返回 false。
     * @return 当前是否隐藏用户信息。
     */
    fun isSingleItemHideUserInfo(): Boolean =
        CacheStore.getInstance().getOrDefault("KEY_SHARE_SINGLE_ITEM_HIDE_USER_INFO", false)

    /**
     * 作用：更新商品分享是否隐藏用户信息。
     * 原理：把开关写入 CacheStore。
     * @param hidden 是否隐藏。
     */
    fun setSingleItemHideUserInfo(hidden: Boolean) {
        CacheStore.getInstance().put("KEY_SHARE_SINGLE_ITEM_HIDE_USER_INFO", hidden)
    }

    /**
     * 作用：获取商品分享当前主题。
     * 原理：从缓存读取主题索引，默认值为 0。
     * @return 当前主题索引。
     */
    fun getSingleItemTheme(): Int =
        CacheStore.getInstance().getOrDefault("KEY_SHARE_SINGLE_ITEM_THEME", 0)

    /**
     * 作用：更新商品分享当前主题。
     * 原理：把主题索引写入 CacheStore。
     * @param theme 当前主题索引。
     */
    fun setSingleItemTheme(theme: Int) {
        CacheStore.getInstance().put("KEY_SHARE_SINGLE_ITEM_THEME", theme)
    }

    /**
     * 作用：获取当前分享类型。
     * 原理：从缓存读取整数值，默认返回 0。
     * @return 分享类型。
     */
    fun getShareType(): Int =
        CacheStore.getInstance().getOrDefault("KEY_SHARE_TYPE", 0)

    /**
     * 作用：更新当前分享类型。
     * 原理：把类型索引写入 CacheStore。
     * @param shareType 分享类型索引。
     */
    fun setShareType(shareType: Int) {
        CacheStore.getInstance().put("KEY_SHARE_TYPE", shareType)
    }

    /**
     * 作用：保存用户登录模型。
     * 原理：把用户模型写入 CacheStore。
     * @param userLoginModel 登录模型。
     */
    fun saveUserLogin(userLoginModel: UserLoginModel) { CacheStore.getInstance().put("Sp_UserInfo", userLoginModel) }

    /**
     * 作用：获取当前用户登录模型。
     * 原理：由缓存的渠道经理登录模型转换出 UserLoginModel，未登录时返回 null。
     * @return 登录模型或 null。
     */
    fun getUserLoginModel(): UserLoginModel? {
        // The login state is derived only from the agent model stored under
        // "Sp_platform_UserInfo". Whether anyone counts as logged in depends on that key alone,
        // and clearLoginData removing it logs the user out.
        val agentModel = getAgentLoginInfo() ?: return null
        return UserLoginModel(
            agentModel.inviteCode,
            agentModel.memberInviteCode,
            agentModel.roleName,
            agentModel.sessionId,
            agentModel.uuid,
        )
    }

    /**
     * 作用：判断当前用户是否已接受用户协议。
     * 原理：读取协议状态布尔值并补默认值 false。
     * @return 是否已同意协议。
     */
    fun isUserProtocolAccepted(): Boolean =
        CacheStore.getInstance().get("UserProtocolStatus") as Boolean? ?: false

    /**
     * 作用：判断运输设置开关是否选中。
     * 原理：从缓存读取布尔值，默认返回 true。
     * @return 当前是否选中。
     */
    fun isTransportSelected(): Boolean =
        CacheStore.getInstance().getOrDefault("KEY_TRANSPORT_SELECTED", true)

    /**
     * 作用：更新运输设置开关状态。
     * 原理：把开关状态写入 CacheStore。
     * @param selected 是否选中。
     */
    fun setTransportSelected(selected: Boolean) {
        CacheStore.getInstance().put("KEY_TRANSPORT_SELECTED", selected)
    }

    /**
     * 作用：保存渠道经理登录态。
     * 原理：把登录模型写入 Sp key `Sp_platform_UserInfo`。
     * @param userLoginModel 登录模型。
     */
    fun saveAgentLogin(userLoginModel: AgentLoginModel) {
        // This key also backs getUserLoginModel and isLoggedIn, so saving here is what marks the
        // session as logged in.
        CacheStore.getInstance().put("Sp_platform_UserInfo", userLoginModel)
    }

    /**
     * 作用：获取渠道经理登录态。
     * 原理：从 Sp key `Sp_platform_UserInfo` 读取登录模型。
     * @return 渠道经理登录模型或 null。
     */
    fun getAgentLoginInfo(): AgentLoginModel? {
        // This returns null when the key is absent.
        return CacheStore.getInstance().get("Sp_platform_UserInfo") as AgentLoginModel?
    }

    /**
     * 作用：判断当前登录身份的角色是否为 1、2 或 3。
     * 原理：读取渠道经理登录模型的 roleName 并与 1/2/3 比较。
     * @return 是否为这些角色之一。
     */
    fun hasManagerRole(): Boolean {
        val roleName = getAgentLoginInfo()?.roleName ?: return false
        // The role is compared as the strings "1", "2" or "3". A missing login or a missing role
        // gives false.
        return roleName == "1" || roleName == "2" || roleName == "3"
    }

    /**
     * 作用：清理登录相关缓存。
     * 原理：删除渠道经理登录信息、jwt token、账号信息和上次登录方式等键。
     */
    fun clearLoginData() {
        // These four keys together make up the login state. The device id, channel, protocol
        // status, and share settings survive a logout.
        CacheStore.getInstance().remove("Sp_platform_UserInfo")
        CacheStore.getInstance().remove("Sp_JWT_Token")
        CacheStore.getInstance().remove("Sp_AccountInfo")
        CacheStore.getInstance().remove("KEY_LAST_PLATFORM_KEY")
    }

    /**
     * 作用：初始化分包渠道。
     * 原理：优先读缓存，缓存为空时从 application meta-data 读取 `APP_CHANNEL` 再写回缓存，最后打印当前渠道。
     * @param context Application 上下文。
     */
    fun initAppChannel(context: Context) {
        var channelName = getAppChannel()
        // An empty string means the channel is not yet known. The cached value wins over the
        // manifest meta-data, so a channel saved once stays the same across later launches.
        if (channelName.isEmpty()) {
            channelName = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData
                .getString("APP_CHANNEL") ?: "defaultChannel"
            // The cache was just read as empty, so in practice this write always happens here.
            saveChannelIfEmpty(channelName)
        }
        LogUtil.instance.logMessage("当前渠道:$channelName")
    }

    /**
     * 作用：获取当前分包渠道。
     * 原理：从缓存键 `APP_CHANNEL` 读取，默认值为空字符串。
     * @return 当前渠道字符串。
     */
    fun getAppChannel(): String =
        CacheStore.getInstance().getOrDefault("APP_CHANNEL", "")

    /**
     * 作用：在渠道尚未初始化时保存渠道。
     * 原理：仅当现有缓存为空字符串时才覆盖，避免把已有渠道冲掉。
     * @param channel 渠道字符串。
     */
    fun saveChannelIfEmpty(channel: String) {
        // Any non-empty channel already stored is kept and never overwritten.
        val contains = getAppChannel().isNotEmpty()
        if (!contains) {
            CacheStore.getInstance().put("APP_CHANNEL", channel)
        }
    }

    /**
     * 作用：获取当前登录状态。
     * 原理：读取登录模型引用是否存在。
     * @return 是否已登录。
     */
    fun isLoggedIn(): Boolean = getUserLoginModel() != null

    /**
     * 作用：获取缓存的动态配置。
     * 原理：从 CacheStore 读取动态配置模型。
     * @return 动态配置模型或 null。
     */
    fun getCommonInfo(): DynamicConfigModel? =
        CacheStore.getInstance().get("KEY_COMMON_INFO") as DynamicConfigModel?

    /**
     * 作用：保存动态配置。
     * 原理：把配置模型写入 CacheStore。
     * @param model 动态配置。
     */
    fun saveCommonInfo(model: DynamicConfigModel) { CacheStore.getInstance().put("KEY_COMMON_INFO", model) }

    /**
     * 作用：获取 jwt token。
     * 原理：从 CacheStore 读取 token 模型。
     * @return token 模型或 null。
     */
    fun getJwtToken(): UserTokenModel? = CacheStore.getInstance().get("Sp_JWT_Token") as UserTokenModel?

    /**
     * 作用：保存 jwt token。
     * 原理：把 token 模型写入 CacheStore 的 `Sp_JWT_Token` 键。
     * @param userTokenModel token 模型。
     */
    fun saveJwtToken(userTokenModel: UserTokenModel) {
        CacheStore.getInstance().put("Sp_JWT_Token", userTokenModel)
    }

    /**
     * 作用：获取当前设备 id。
     * 原理：优先读缓存，缓存为空时生成 UUID 并回写。
     * @return 设备 id。
     */
    fun getDeviceId(): String {
        var deviceId = CacheStore.getInstance().getOrDefault("Sp_Device_ID", "")
        // The id is generated lazily and then persisted, so repeated calls return the same UUID
        // until the key is removed or overwritten.
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString()
            setDeviceId(deviceId)
        }
        return deviceId
    }

    /**
     * 作用：设置设备 id。
     * 原理：把设备 id 写入 CacheStore。
     * @param deviceId 设备 id。
     */
    fun setDeviceId(deviceId: String) {
        CacheStore.getInstance().put("Sp_Device_ID", deviceId)
    }

    /**
     * 作用：获取账号信息。
     * 原理：读取缓存的 `UserInfoItem`。
     * @return 账号信息或 null。
     */
    fun getAccountInfo(): UserInfoItem? = CacheStore.getInstance().get("Sp_AccountInfo") as UserInfoItem?

    /**
     * 作用：保存账号信息。
     * 原理：把 `UserInfoItem` 写入 CacheStore。
     * @param userLoginModel 账号信息。
     */
    fun saveAccountInfo(userLoginModel: UserInfoItem) { CacheStore.getInstance().put("Sp_AccountInfo", userLoginModel) }

    /**
     * 作用：保存最近一次平台登录方式。
     * 原理：把传入 key 写入 CacheStore。
     * @param key 平台类型 key。
     */
    fun setLastPlatformKey(key: String) {
        CacheStore.getInstance().put("KEY_LAST_PLATFORM_KEY", key)
    }

    /**
     * 作用：获取最近一次平台登录方式。
     * 原理：从 CacheStore 读取字符串。
     * @return 类型 key 或 null。
     */
    fun getLastPlatformKey(): String? = CacheStore.getInstance().get("KEY_LAST_PLATFORM_KEY") as String?

    /**
     * 作用：获取可用平台编号。
     * 原理：从 Sp key `KEY_AVALIABLE_PLATFORM_KEY` 读取，默认返回 0。
     * @return 平台编号。
     */
    fun getAvailablePlatform(): Int =
        CacheStore.getInstance().get("KEY_AVALIABLE_PLATFORM_KEY") as Int? ?: 0

    /**
     * 作用：保存可用平台编号。
     * 原理：把平台编号写入 Sp key `KEY_AVALIABLE_PLATFORM_KEY`。
     * @param platform 平台编号。
     */
    fun setAvailablePlatform(platform: Int) {
        CacheStore.getInstance().put("KEY_AVALIABLE_PLATFORM_KEY", platform)
    }

    /**
     * 作用：保存隐藏的浮层参数。
     * 原理：以当前用户 uuid 作为子键写入 `HiddenFloatParams`，未登录时不保存。
     * @param params 隐藏字段参数。
     */
    fun saveHiddenFloatParams(params: HiddenFloatParams) {
        val userInfo = getUserLoginModel()
        if (userInfo != null) {
            // The params are scoped per user as "KEY_HIDE_FLOAT_NAMES:" plus the uuid. When no one
            // is logged in, nothing is written.
            CacheStore.getInstance()
                .put("KEY_HIDE_FLOAT_NAMES:" + userInfo.uuid, params)
        }
    }

    /**
     * 作用：把当前用户的身份参数补到原始地址里。
     * 原理：当地址不含 `?` 时顺序拼接 sessionId、deviceId、appType、clientType、roleName、memberInviteCode、inviteCode 等字段。
     * @param urlParam 原始地址。
     * @return 追加参数后的地址。
     */
    fun appendUserParams(urlParam: String): String {
        // An address that already has a query is returned untouched, so no identity fields are
        // added to it. For "a.html" the result is
        // "a.html?sessionId=…&deviceId=…&appType=…&clientType=2&roleName=…&memberInviteCode=…&inviteCode=…".
        if (urlParam.contains("?")) return urlParam
        return buildString {
            append(urlParam)
            append("?")
            // When no one is logged in, the safe call yields null, and string templating writes
            // the literal text "null" as the value.
            append("sessionId=${getUserLoginModel()?.sessionid}").append("&")
            // This may create and persist a new device id as a side effect, so the first URL built
            // can fix the id for all later calls.
            append("deviceId=${getDeviceId()}").append("&")
            append("appType=${AppEnvironment.getConfig().getAppType()}").append("&")
            append("clientType=2").append("&")
            append("roleName=${getUserLoginModel()?.role_name}").append("&")
            append("memberInviteCode=${getUserLoginModel()?.memberInviteCode}").append("&")
            append("inviteCode=${getUserLoginModel()?.inviteCode}")
        }
    }

    /**
     * 作用：拼接活动分享 URL。
     * 原理：先补齐基础身份参数，再附加 activityId、ids、title、total、type=2、fromPoster=1 等参数。
     * @param originUrl 活动地址。
     * @param activityId 活动 id。
     * @param title 活动标题。
     * @param total 总数参数。
     * @return 最终分享 URL。
     */
    fun buildActivityShareUrl(originUrl: String, activityId: String, title: String, total: String): String {
        // The inner call adds the identity query and a "?". The outer call then sees that "?" and
        // returns its input unchanged. The trailing parameters are joined with "&" because a "?"
        // is always present by this point.
        return appendUserParams(appendUserParams(originUrl)).run {
            "$this&activityId=$activityId&ids=$activityId&title=${Uri.encode(title)}&total=$total&type=2&fromPoster=1"
        }
    }

    /**
     * 作用：组装活动海报页地址。
     * 原理：先补齐基础身份参数，再附加 activityId、ids、title、total、type=2、fromPoster=1 等 query 参数。
     * @param originUrl 活动地址。
     * @param activityId 活动 id。
     * @param title 活动标题。
     * @param total 总数参数。
     * @return 最终海报页地址。
     */
    fun buildActivityPosterUrl(originUrl: String, activityId: String, title: String, total: String): String {
        // This builds the same URL as buildActivityShareUrl for the same arguments.
        return appendUserParams(appendUserParams(originUrl)).run {
            "$this&activityId=$activityId&ids=$activityId&title=${Uri.encode(title)}&total=$total&type=2&fromPoster=1"
        }
    }

    /**
     * 作用：拼接商品海报页地址。
     * 原理：相比 `buildActivityPosterUrl` 改为注入 `ids=itemId`、`type=3` 和 `fromPoster=2`。
     * @param originUrl 商品海报待访问地址。
     * @param activityId 所属活动 id。
     * @param itemId 商品 id。
     * @param title 展示标题。
     * @param total 总数参数。
     * @return 商品海报页完整地址。
     */
    fun buildItemShareUrl(
        originUrl: String,
        activityId: String,
        itemId: String,
        title: String,
        total: String
    ): String {
        // This differs from the activity builders only in that ids carries itemId, type is 3, and
        // fromPoster is 2.
        return appendUserParams(appendUserParams(originUrl)).run {
            "$this&activityId=$activityId&ids=$itemId&title=${Uri.encode(title)}&total=$total&type=3&fromPoster=2"
        }
    }

    /**
     * 作用：追加一个历史搜索关键词。
     * 原理：先读取旧列表并恢复为存储顺序，再按“去重后追加到末尾”的策略重新写回。
     * @param key 缓存键。
     * @param keywords 关键词。
     */
    fun addKeyword(key: String, keywords: String) {
        // getSplitKeywordList 返回的是倒序列表，这里先恢复为存储顺序
        val hisList = getSplitKeywordList(key).reversed().toMutableList()
        // Removing before adding keeps each keyword once and moves a repeated one to the end. For
        // example, stored "a,b,c" plus "a" becomes "b,c,a", which is read back as [a, c, b].
        hisList.remove(keywords)
        hisList.add(keywords)
        // Entries are joined with ",", so a keyword that contains a comma is split into several
        // entries on the next read.
        val keyword = hisList.joinToString(",")
        CacheStore.getInstance().put(key, keyword)
    }

    /**
     * 作用：读取历史搜索词列表。
     * 原理：用逗号切分缓存字符串后反转列表，让最近一次记录排在前面。
     * @param key 缓存键。
     * @return 历史词列表，缓存为空时返回空列表。
     */
    fun getSplitKeywordList(key: String): List<String> {
        val keywordCache = CacheStore.getInstance().get(key) as String? ?: ""
        // An empty string would split into one empty entry, so it is turned into an empty list
        // first.
        if (keywordCache.isEmpty()) return emptyList()
        // Reversing the split list puts the most recently added keyword first. addKeyword reverses
        // it again to recover the stored order.
        return (CacheStore.getInstance().get(key) as String? ?: "").split(",").reversed()
    }

    /**
     * 作用：获取调度地址缓存。
     * 原理：以当前用户 uuid 为子键读取 `DispatchAddressBean`，未登录时返回 null。
     * @return 缓存地址或 null。
     */
    fun getDispatchAddress(): DispatchAddressBean? {
        // This key is "KEY_DISPATCH_ADDRESS" followed directly by the uuid, with no separator, and
        // it must match the key built in saveDispatchAddress. If no one is logged in, the method
        // returns null without reading the cache.
        return CacheStore.getInstance()
            .get(
                "KEY_DISPATCH_ADDRESS"
                    + (getUserLoginModel() ?: return null).uuid,
            ) as DispatchAddressBean?
    }

    /**
     * 作用：保存调度地址缓存。
     * 原理：以当前用户 uuid 为子键写入 CacheStore，未登录时不保存。
     * @param bean 调度地址模型。
     */
    fun saveDispatchAddress(bean: DispatchAddressBean) {
        getUserLoginModel()?.run {
            // Inside run, uuid resolves against the login model. The key must stay identical to
            // the one read in getDispatchAddress.
            CacheStore.getInstance().put("KEY_DISPATCH_ADDRESS$uuid", bean)
        }
    }

    /**
     * 作用：直接删除一个缓存键。
     * 原理：转到 [CacheStore] 的删除接口。
     * @param key 缓存键。
     */
    fun removeValue(key: String) { CacheStore.getInstance().remove(key) }
}
