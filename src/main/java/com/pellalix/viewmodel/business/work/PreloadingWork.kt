/*
 * Warms caches in the background by starting the category-tab and common-info requests, plus user
 * details for a logged-in session, in parallel on the IO dispatcher, then waiting for all of them
 * before reporting success.
 */
package com.pellalix.viewmodel.business.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.cart.state.CacheOptions
import app.session.store.SessionStore
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.api.marketing.MarketingApi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class PreloadingWork(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val getData = ArrayList<Deferred<Any>>()
        // withContext returns only after every async child started inside it has finished, and a
        // failing child makes it throw.
        withContext(Dispatchers.IO) {
            val isLogin = SessionStore.isLoggedIn()
            getData += async { MarketingApi.getCategoryTab() }
            // User details are only preloaded for a logged-in session
            if (isLogin) {
                // keepAlive bypasses the cache, so the preload fetches fresh data into it.
                getData += async { UserCenterApi.getUserDetail(CacheOptions(keepAlive = true)) }
            }
            getData += async { UserCenterApi.getCommonInfo(CacheOptions(keepAlive = true)) }
        }
        // The values are discarded, because the requests run only to fill their caches.
        getData.awaitAll()
        return Result.success()
    }
}
