/*
 * The minimal configuration contract: a Context, the debug flag, and an app type taken from
 * PlatformConfig, which is "" when its source is null.
 */
package app.config

import android.content.Context
import app.platform.PlatformConfig

/**
 * The application's configuration as AppEnvironment hands it out.
 */
interface AppConfig {

    fun context(): Context

    fun isDebug(): Boolean

    /** The platform the app runs for, sent to H5 pages as appType. */
    fun getAppType(): String = PlatformConfig.instance.source ?: ""
}
