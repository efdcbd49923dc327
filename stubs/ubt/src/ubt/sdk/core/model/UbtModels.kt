// Stand-in for the private UBT SDK's event models (ubt.sdk.core.model): plain data classes that
// Gson turns into the JSON the tracker uploads, with the fields this app fills.
package ubt.sdk.core.model

data class UbtProperty(val key: String, val value: String, val type: String)

data class ClientEvent(
    val sessionId: String, val firstAccessTime: String, val os: String, val deviceType: String,
    val deviceBrand: String, val deviceModel: String, val screenWidth: String, val screenHeight: String,
    val platform: String, val osVersion: String, val deviceId: String, val network: String,
    val appId: String, val appMarket: String, val appFirstInstallVersion: String, val appVersion: String
)

data class UbtEvent(
    val sessionId: String, val deviceId: String, val userId: String, val shopId: String,
    val userType: String, val inviteCode: String, val platform: String, val accessTime: String,
    val spm: String, val refPageSpm: String, val actionCode: String, val appOsVersion: String,
    val appMarketZone: String, val appFirstInstallVersion: String, val appVersion: String,
    val tab: String, val pageID: String, val properties: List<UbtProperty>
)
