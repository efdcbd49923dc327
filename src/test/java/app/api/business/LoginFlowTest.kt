/*
 * Drives the login pages' sequence through the repositories against the shared gateway. It then
 * checks that the session survives CacheStore.init and that clearing it cuts access.
 */
package app.api.business

import app.cart.state.CacheOptions
import app.platform.PlatformConfig
import app.platform.cache.CacheStore
import app.session.store.SessionStore
import com.evdalin.partner.AppScreen
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.repository.http.Http
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Logging in by SMS code the way the login pages chain the calls, then logging out. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    companion object {
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()
    }

    @Test
    fun logInBySmsCodeThenLogOut() = runBlocking {
        val phone = "13800138000"
        assertTrue(LoginRepository.sendVerificationCode(phone).isSuccess)
        // The code the gateway just sent is the text after the first space of its latest SMS log
        // entry.
        val code = gateway.smsLog().last().substringAfter(" ")

        // The wrong code is 000000 unless that is the real code, in which case it is 111111, so
        // this check always gets a code other than the one sent.
        val refused = LoginRepository.checkVerificationCode(phone, if (code == "000000") "111111" else "000000")
        assertFalse(refused.isSuccess)

        val platform = LoginRepository.checkVerificationCode(phone, code).result!!.list!!.first()
        PlatformConfig.setCurrent(platform)
        val login = LoginRepository.switchLogin(phone, platform.source!!)
        SessionStore.saveAgentLogin(login.result!!)
        SessionStore.saveJwtToken(UserCenterApi.getToken().result!!)
        // Drops answers cached under the earlier session before the logged-in calls.
        Http.reset()
        assertTrue(SessionStore.isLoggedIn())
        assertEquals("partner", PlatformConfig.instance.source)

        val detail = UserCenterApi.getUserDetail(CacheOptions())
        // The gateway masks the middle four digits of the phone number.
        assertEquals("138****8000", detail.result!!.item!!.phone)

        // A restarted process reads the session back from storage.
        CacheStore.init(RuntimeEnvironment.getApplication())
        assertEquals(login.result, SessionStore.getAgentLoginInfo())
        assertEquals("partner", PlatformConfig.getCurrent().source)

        SessionStore.clearLoginData()
        assertFalse(SessionStore.isLoggedIn())
        assertNull(SessionStore.getJwtToken())
        // Once logged out, the same detail call must answer with code 400.
        assertEquals("400", UserCenterApi.getUserDetail(CacheOptions()).code)
    }
}
