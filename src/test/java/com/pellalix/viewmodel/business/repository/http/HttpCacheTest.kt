/*
 * Starts a GatewayServer on a free port for the whole class and points the "gateway.url" system
 * property at it, putting back the earlier value afterwards. The single test runs as one ordered
 * story: a cached answer survives the server being stopped, keepAlive calls and calls never made
 * before fail with HTTP_ERROR, Http.reset() empties the cache, and isNetworkUnavailable follows
 * the shadowed ConnectivityManager's active network.
 */
package com.pellalix.viewmodel.business.repository.http

import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.api.business.IndexApi
import app.cart.state.CacheOptions
import com.pellalix.viewmodel.business.model.HttpResult
import gateway.GatewayServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Cached gateway answers outlive the gateway; forced and uncached calls, and a reset, do not. A
 * failed call without a network is reported as such.
 */
@RunWith(RobolectricTestRunner::class)
class HttpCacheTest {

    companion object {
        private lateinit var gateway: GatewayServer
        /**
         * Read when the companion loads, before startGateway overwrites the property.
         */
        private val setting = System.getProperty("gateway.url")

        @BeforeClass
        @JvmStatic
        fun startGateway() {
            // Port 0 lets the system pick a free port; port() reports the one actually bound.
            gateway = GatewayServer.start(0)
            System.setProperty("gateway.url", "http://127.0.0.1:${gateway.port()}")
        }

        @AfterClass
        @JvmStatic
        fun forgetGateway() {
            System.setProperty("gateway.url", setting)
        }
    }

    @Test
    fun cachedAnswerServedWhileGatewayIsDown() = runBlocking {
        assertTrue(IndexApi.getCategory()!!.isSuccess)
        gateway.stop()

        // The same call with default CacheOptions is answered from the cache even though the
        // server is stopped.
        assertTrue(IndexApi.getCategory()!!.isSuccess)
        // keepAlive = true goes to the network despite the cached copy, so it fails;
        // getBrandActivity was never cached, so it fails too.
        assertEquals(HttpResult.HTTP_ERROR, IndexApi.getCategory(CacheOptions(keepAlive = true))!!.code)
        assertEquals(HttpResult.HTTP_ERROR, IndexApi.getBrandActivity(1, 1)!!.code)

        Http.reset()
        // After the reset, not even the default call has a cached answer left.
        assertEquals(HttpResult.HTTP_ERROR, IndexApi.getCategory()!!.code)

        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        assertFalse(IndexApi.getCategory()!!.isNetworkUnavailable)
        // With no active network, the same failure is flagged as network unavailable.
        connectivity.setActiveNetworkInfo(null)
        assertTrue(IndexApi.getCategory()!!.isNetworkUnavailable)
    }
}
