package app.seller.module.api.account

import app.session.store.SessionStore

/**
 * The agreement pages of the signed-in account: their addresses come from the common info the
 * gateway last sent (SessionStore), empty until it has been fetched.
 */
class AccountHelper private constructor() {

    fun getUserAgreementUrl(): String = SessionStore.getCommonInfo()?.item?.url_list?.reg_url ?: ""

    fun getPrivacyUrl(): String = SessionStore.getCommonInfo()?.item?.url_list?.privacy_url ?: ""

    companion object {
        val instance = AccountHelper()
    }
}
