package com.pellalix.viewmodel.business.repository.http

import app.api.business.IndexApi
import app.cart.state.CacheOptions
import com.pellalix.viewmodel.business.model.HttpResult
import gateway.GatewayServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Cached gateway answers outlive the gateway; forced and uncached calls, and a reset, do not. */
@RunWith(RobolectricTestRunner::class)
class HttpCacheTest {

    companion object {
        private lateinit var gateway: GatewayServer

        @BeforeClass
        @JvmStatic
        fun startGateway() {
            gateway = GatewayServer.start(0)
            System.setProperty("gateway.url", "http://127.0.0.1:${gateway.port()}")
        }

        @AfterClass
        @JvmStatic
        fun forgetGateway() {
            System.clearProperty("gateway.url")
        }
    }

    @Test
    fun cachedAnswerServedWhileGatewayIsDown() = runBlocking {
        assertTrue(IndexApi.getCategory()!!.isSuccess)
        gateway.stop()

        assertTrue(IndexApi.getCategory()!!.isSuccess)
        assertEquals(HttpResult.HTTP_ERROR, IndexApi.getCategory(CacheOptions(keepAlive = true))!!.code)
        assertEquals(HttpResult.HTTP_ERROR, IndexApi.getBrandActivity(1, 1)!!.code)

        Http.reset()
        assertEquals(HttpResult.HTTP_ERROR, IndexApi.getCategory()!!.code)
    }
}
