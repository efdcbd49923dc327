/*
 * Sets up process-wide services once per app start. The init block runs during construction and
 * registers SmartRefreshLayout defaults. attachBaseContext then installs MultiDex. onCreate turns
 * on debug helpers when isDebugMode() is true, initialises the logging, cache, session, HTTP,
 * context and network singletons with this Application, and installs the router last.
 */
package app.init

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import app.util.AppContextHolder
import app.core.AppContext
import app.network.NetworkHelper
import app.common.service.config.env.AppInitializer
import app.session.store.SessionStore
import app.platform.cache.CacheStore
import app.startup.core.helper.launch.AppInitHelper
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.repository.http.Http
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import lib.page.route.api.Router
import lib.page.route.interceptor.impl.RouteInterceptor
import lib.page.route.model.navigation.Navigation

@SuppressLint("Registered")
abstract class BaseApplication : Application(), AppInitializer {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can load; on API 21 and later the call does nothing.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // The debug switches are set before any of the helpers below are initialised.
        if (isDebugMode()) {
            AppInitHelper.enableDebugMode()
            AppInitHelper.enableDebugLogging()
        }

        LogUtil.instance.logObject(isDebugMode())
        AppInitHelper.init(this)
        CacheStore.instance.init(this)
        SessionStore.instance.init(this)
        Http.instance.init(this)
        AppContext.init(this)
        AppContextHolder.setApplication(this)
        NetworkHelper.init(this)

        // The router is installed after the stores and the Http client above are initialised.
        Router.install(Navigation.instance.create(this), RouteInterceptor())
    }

    /**
     * This runs in the constructor, so the static refresh defaults exist before any layout
     * inflates a SmartRefreshLayout: a 200 ms rebound and no finish delay on the footer.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout -> layout.setReboundDuration(200) }

        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MaterialHeader(context)
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            val footer = ClassicsFooter(context)
            footer.setFinishDuration(0)
            footer
        }
    }

}
