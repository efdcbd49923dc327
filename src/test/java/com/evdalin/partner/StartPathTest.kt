package com.evdalin.partner

import app.config.AppEnvironment
import app.session.store.SessionStore
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    @Test
    fun applicationStartsTheAppsParts() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        assertSame(app, AppEnvironment.getConfig())
        assertEquals("defaultChannel", SessionStore.getAppChannel())
        // ARouter knows its own services once the route tables are registered
        val postcard = ARouter.getInstance().build("/arouter/service/autowired")
        LogisticsCenter.completion(postcard)
        assertEquals("arouter", postcard.group)
    }
}
