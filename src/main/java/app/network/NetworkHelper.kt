/*
 * Holds the application context for connectivity checks and exposes the shared HTTP cache
 * repository. init(app) must run first, or isNetworkConnected returns false.
 */
package app.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.kit.base.core.startup.initialize
import com.pellalix.viewmodel.business.repository.cache.HttpCacheRepository

object NetworkHelper {
    @JvmField
    var appContext: Context? = null

    init {
        initialize()
    }
    
    fun init(app: Application) {
        appContext = app
    }
    
    fun isNetworkConnected(): Boolean {
        val context = appContext ?: return false
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork = connectivityManager?.activeNetworkInfo
        // A missing ConnectivityManager or no active network also gives false.
        return activeNetwork?.isConnected == true
    }
    
    fun getCacheRepository(): HttpCacheRepository {
        return HttpCacheRepository.instance
    }
}
