/*
 * Reads the current platform's WeChat app id on each access, falling back to an empty string.
 */
package app.share

import app.platform.PlatformConfig

/**
 * 微信分享用的 AppId（当前平台配置）
 */
object WxConfig {
    val wxAppId: String
        get() = PlatformConfig.wxAppid ?: ""
}
