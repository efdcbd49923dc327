/*
 * Starts the app's logging with the debug flag taken from the application.
 */
package app.sdk.util.init

import android.app.Application
import app.common.service.config.env.AppInitializer
import com.pellalix.viewmodel.business.log.LogUtil

/**
 * Sets up the app's own utilities once the application is created: logging.
 */
object UtilsInitializer {

    fun init(application: Application) {
        // The cast throws unless the Application implements AppInitializer.
        LogUtil.init((application as AppInitializer).isDebugMode())
    }
}
