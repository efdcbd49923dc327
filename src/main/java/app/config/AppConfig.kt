package app.config

import android.content.Context

/**
 * The application's configuration as AppEnvironment hands it out.
 */
interface AppConfig {

    fun context(): Context

    fun isDebug(): Boolean
}
