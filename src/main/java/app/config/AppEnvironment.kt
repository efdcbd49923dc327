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
}
