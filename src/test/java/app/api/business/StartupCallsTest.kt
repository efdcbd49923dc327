/*
 * Sets up a stored login the same way LoginFlowTest does. It then makes the splash and home calls
 * in order: token refresh, user detail, update check, common info and popups.
 */
package app.api.business

import app.platform.PlatformConfig
import app.session.store.SessionStore
import com.evdalin.partner.AppScreen
import com.pellalix.viewmodel.business.api.UserCenterApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calls the splash page and the home page make when the app starts. */
@RunWith(RobolectricTestRunner::class)
class StartupCallsTest {

    companion object {
        @ClassRule
        @JvmField
        val gateway = AppScreen.OwnGateway()
    }

    @Test
    fun refreshesTokenOfStoredLoginAndLoadsStartData() = runBlocking {
        val phone = "13900139000"
        LoginRepository.sendVerificationCode(phone)
        val platform = LoginRepository.checkVerificationCode(phone, gateway.smsLog().last().substringAfter(" ")).result!!.list!!.first()
        PlatformConfig.setCurrent(platform)
        SessionStore.saveAgentLogin(LoginRepository.switchLogin(phone, platform.source!!).result!!)
        SessionStore.saveJwtToken(UserCenterApi.getToken().result!!)
        // The first token is kept so the refresh below can be checked to return a different one.
        val first = SessionStore.getJwtToken()!!.token

        assertTrue(SessionStore.isLoggedIn())
        val refreshed = UserCenterApi.getToken()
        assertTrue(refreshed.isSuccess())
        assertNotEquals(first, refreshed.result!!.token)
        // The refreshed token replaces the stored one before the user detail call.
        SessionStore.saveJwtToken(refreshed.result!!)
        assertTrue(UserCenterApi.getUserDetail(app.cart.state.CacheOptions(keepAlive = true)).isSuccess)

        val update = CommonApi2.checkUpdateVersion()!!
        assertTrue(update.isSuccess)
        assertFalse(update.result!!.item!!.androidVersion.isNullOrEmpty())

        assertTrue(UserCenterApi.getCommonInfo().isSuccess)
        // getCommonInfo's answer is read back from SessionStore, so the call must store it as well
        // as return it.
        val urls = SessionStore.getCommonInfo()!!.item!!.url_list!!
        // Only the end of the rules url's path is checked, so its host may vary.
        assertTrue(urls.haitao_rules_url!!.endsWith("/protocal/haitao-rules.html"))

        val popups = CommonApi2.getNewPopup()!!
        assertTrue(popups.isSuccess)
        // assertEquals(false, …) requires at least one popup.
        assertEquals(false, popups.result!!.data.isNullOrEmpty())
    }
}
