/*
 * The contract the application fills in for environment, addresses, ids and logging. It builds on
 * AppConfig: context() is answered with the Application, and isDebugMode() with isDebug().
 */
package app.common.service.config.env

import android.app.Application
import android.content.Context
import app.config.AppConfig

/**
 * What the application supplies to the rest of the app: environment, gateway and web addresses,
 * app ids and logging. BaseApplication implements it and MainApplication fills it in.
 */
interface AppInitializer : AppConfig {

    fun getEnvironment(): String

    fun getGatewayUrl(): String

    fun getSecondaryGatewayUrl(): String

    fun getProtocolUrl(): String

    fun getWebBaseUrl(): String

    fun isDebugMode(): Boolean = isDebug()

    fun getScreenSize(): String

    fun version(): String

    fun getApplicationInstance(): Application

    fun log(message: String)

    fun getAppSource(): String

    fun getWxAppId(): String

    fun getWxUserName(): String

    /**
     * Both agreement addresses add a fixed path to getProtocolUrl() with no separator handling;
     * for example, a base of "/p" gives "/p/user".
     */
    fun userAgreementUrl(): String = "${getProtocolUrl()}/user"

    fun privateAgreementUrl(): String = "${getProtocolUrl()}/private"

    override fun context(): Context = getApplicationInstance()
}
