/*
 * Holds the single app-wide AppConfig; setConfig must run before getConfig, because reading the
 * unset lateinit field throws UninitializedPropertyAccessException.
 */
package app.config

object AppEnvironment {

    /**
     * Application config instance
     */
    private lateinit var mConfig: AppConfig

    fun getConfig(): AppConfig {
        return mConfig
    }

    fun setConfig(config: AppConfig) {
        mConfig = config
    }

    /** Whether the app runs for the "SM" platform, whose pages hide the venue's share bar. */
    fun isSM(): Boolean = getConfig().getAppType().equals("SM", ignoreCase = true)
}
