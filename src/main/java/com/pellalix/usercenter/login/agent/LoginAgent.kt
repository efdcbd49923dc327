/*
 * Drives the phone-number login page: LoginCell renders the UI and calls back into this agent
 * through LoginCellListener. An entered number is recorded in CacheStore, and normally a
 * verification code is requested and the app routes to "/login/verification_code" with the number
 * under "PhoneNum". One fixed number, if it also matches a value stored earlier by
 * logAccountReview, takes a separate branch that calls IndexApi.getCategory and shows an
 * account-cancellation notice instead. onCreate loads common config, and the agreement links do
 * nothing until that load succeeds.
 */
package com.pellalix.usercenter.login.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.navigation.navigateRoute
import app.route.RouteHelper
import app.util.colors.StringTransformer
import app.seller.module.api.account.AccountHelper
import app.api.business.IndexApi
import app.api.business.LoginRepository
import app.platform.cache.CacheStore
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.usercenter.login.cell.LoginCell
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.model.DynamicConfigModel
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.launch

/**
 * 登录页面
 */
open class LoginAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<LoginCell>(fragment, bridge, pageContainer),
    LoginCell.LoginCellListener {

    /**
     * Both cache keys hold numbers passed through StringTransformer.transform, so the checks
     * transform the raw number before comparing it with a cached value.
     */
    companion object {

        const val Review_Account: String = "Review_xxxxxxxxxxxxxxxxxxxx_1"

        fun logAccountReview(mobile: String) {
            CacheStore.put(Review_Account, StringTransformer.transform(mobile))
        }

        const val Review_LOG: String = "Review_xxxxxxxxxxxxxxxxxxxx_2"

        fun logLogReview(mobile: String) {
            CacheStore.put(Review_LOG, StringTransformer.transform(mobile))
        }

        /**
         * Compares the number last stored by logLogReview, still in transformed form, with the
         * transformed fixed number.
         */
        fun isReviewAccount(): Boolean {
            return getReviewLog() == StringTransformer.transform("13000000000")
        }

        fun getReviewAccount(): String {
            return CacheStore.getOrDefault(Review_Account, "")
        }

        fun getReviewLog(): String {
            return CacheStore.getOrDefault(Review_LOG, "")
        }

    }

    override fun initCellInterface(): LoginCell {
        return LoginCell(context, this)
    }

    override fun onCheckPhoneNumClick(mobile: String) {
        launch {
            if (mobile.isEmpty()) {
                ToastUtil.showMessage("请输入手机号")
                return@launch
            }

            // Stored before any other check, so every non-empty entry is cached even when the code
            // request later fails.
            logLogReview(mobile)

            if ("13000000000" != mobile) {
                val response = subscribeLoading {
                    LoginRepository.sendVerificationCode(mobile)
                }

                if (response.isSuccess()) {

                    navigateRoute(
                        "/login/verification_code",
                        Bundle().apply {
                            putString("PhoneNum", mobile)
                        })

                } else {
                    ToastUtil.showMessage(response.msg)
                }
                return@launch
            }

            val reviewLog = getReviewAccount()
            // The fixed number goes back to the normal code flow unless logAccountReview stored
            // that same number earlier; an empty cached value always goes back to it.
            if (reviewLog.isEmpty() || StringTransformer.transform(mobile) != reviewLog) {
                val response = subscribeLoading {
                    LoginRepository.sendVerificationCode(mobile)
                }

                if (response.isSuccess()) {

                    navigateRoute(
                        "/login/verification_code",
                        Bundle().apply {
                            putString("PhoneNum", mobile)
                        })

                } else {
                    ToastUtil.showMessage(response.msg)
                }
                return@launch
            }

            // Loading is shown and dismissed by hand around getCategory; the response may be null,
            // and then the toast gets an empty message.
            showLoading()
            val response = IndexApi.getCategory()
            dismissLoading()
            if (response?.isSuccess() == true) {
                ToastUtil.showMessage("您的账号已申请注销,我们将在10天内处理您的申请")
            } else {
                ToastUtil.showMessage(response?.msg ?: "")
            }
        }
    }

    /**
     * Stays null until getCommonInfo succeeds, so while the request is pending or after it fails,
     * both agreement clicks do nothing.
     */
    private var mDynamicConfig: DynamicConfigModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        launch {
            val response = UserCenterApi.getCommonInfo()
            if (response.isSuccess()) {
                mDynamicConfig = response.result
            }
        }
    }

    override fun onUserAgreementClick() {
        if (mDynamicConfig == null)
            return
        // The URL comes from AccountHelper, not from mDynamicConfig, which only gates the click;
        // an empty URL means no navigation.
        val url: String = AccountHelper.instance.getUserAgreementUrl()
        if (url.isNotEmpty()) {
            navigateRoute(
                "/dynamic/h5",
                RouteHelper.createUrlBundle(url)
            )
        }
    }

    override fun onPrivacyAgreementClick() {
        if (mDynamicConfig == null)
            return
        // Uses the same gating as onUserAgreementClick, but with the privacy URL.
        val url: String = AccountHelper.instance.getPrivacyUrl()
        if (url.isNotEmpty()) {
            navigateRoute(
                "/dynamic/h5",
                RouteHelper.createUrlBundle(url)
            )
        }
    }
}
