/*
 * Start-up calls that turn on ARouter's debug mode and logging and hand the application to
 * AppEnvironment as its configuration.
 */
package app.startup.core.helper.launch

import android.app.Application
import app.common.service.config.env.AppInitializer
import app.config.AppEnvironment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Start-up hooks that BaseApplication runs first: debug switches and the app configuration.
 */
object AppInitHelper {

    /**
     * ARouter applies its debug switches only if they are set before ARouter.init, so this must
     * run first.
     */
    fun enableDebugMode() {
        ARouter.openDebug()
    }

    fun enableDebugLogging() {
        ARouter.openLog()
    }

    fun init(application: Application) {
        // The cast throws unless the Application implements AppInitializer.
        AppEnvironment.setConfig(application as AppInitializer)
    }
}
