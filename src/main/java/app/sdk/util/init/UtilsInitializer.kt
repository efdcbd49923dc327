package app.sdk.util.init

import android.app.Application
import app.common.service.config.env.AppInitializer
import app.session.store.SessionStore
import com.pellalix.viewmodel.business.log.LogUtil

/**
 * Sets up the app's own utilities once the application is created: logging and the channel.
 */
object UtilsInitializer {

    fun init(application: Application) {
        LogUtil.init((application as AppInitializer).isDebugMode())
        SessionStore.initAppChannel(application)
    }
}
