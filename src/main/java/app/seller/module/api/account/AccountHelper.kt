/*
 * A single instance that reads account values from the application on every access. Nothing is
 * cached, so each call returns what the application reports at that moment.
 */
package app.seller.module.api.account

import app.common.service.config.env.AppInitializer
import app.util.AppContextHolder

/**
 * The account settings the app was set up with (AppInitializer): the WeChat mini-program user
 * name and the agreement pages.
 */
class AccountHelper private constructor() {

    /**
     * AppContextHolder.application must be set and implement AppInitializer; otherwise every
     * accessor throws at this cast.
     */
    private val app: AppInitializer
        get() = AppContextHolder.application as AppInitializer

    val userName: String
        get() = app.getWxUserName()

    /** The WeChat app id the app registers with. */
    fun accountKey(): String = app.getWxAppId()

    fun getUserAgreementUrl(): String = app.userAgreementUrl()

    fun getPrivacyUrl(): String = app.privateAgreementUrl()

    val isDebug: Boolean
        get() = app.isDebugMode()

    companion object {
        // With the constructor private, this is the only instance.
        val instance = AccountHelper()
    }
}
