/*
 * Drives the code-login page: a LoginCodeCell built from the "PhoneNum" argument reports send-code
 * and login taps back to this agent. Sending runs a 60-second countdown on the button. Logging in
 * checks the code, then uses the single returned platform or lets the user pick one in a dialog.
 * The chosen platform is switched to, a token is fetched, the home tab is refreshed and account
 * details load in the background. PlatformConfig's current platform is shared state: it is set
 * before the switch request and restored if that request fails.
 */
package com.pellalix.usercenter.input_code.agent

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.effect.postEvent
import app.navigation.switchHomeTab
import app.api.business.LoginRepository
import app.cart.state.CartCountdownState
import app.session.store.SessionStore
import app.platform.PlatformConfig
import app.login.cell.LoginCodeCell
import app.util.colors.ColorResources
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.usercenter.R
import com.pellalix.usercenter.login.PlatformChooseDialog
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.model.PlatformInfo
import com.pellalix.viewmodel.business.repository.http.Http
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class InputCodeAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : NBaseLightAgent<LoginCodeCell>(fragment, bridge, pageContainer), LoginCodeCell.LoginCodeListener {

    /**
     * The first onSendCode call only runs the countdown without requesting an SMS; every later
     * call sends one.
     */
    @JvmField
    var mFirstDontSendCode = true

    override fun initCellInterface(): LoginCodeCell {
        // Without a "PhoneNum" argument the cell gets an empty phone number.
        return LoginCodeCell(context, fragment?.arguments?.getString("PhoneNum") ?: "", this)
    }

    /**
     * 登录
     */
    override fun onLogin(mobile: String, code: String) {
        launch {
            val response = subscribeLoading {
                LoginRepository.checkVerificationCode(mobile = mobile, code = code)
            }
            if (response.isSuccess) {
                val sourceList = response.result?.list ?: listOf()
                if (sourceList.isNotEmpty()) {
                    // Stores the number of platforms returned, for example 3, even when only one
                    // is returned.
                    SessionStore.setAvailablePlatform(sourceList.size)

                    // One platform logs in directly. With two or more, a dialog is shown, and
                    // picking one continues with the same mobile and code.
                    if (sourceList.size == 1){
                        switchSource(sourceList.first(), mobile, code)
                    }else{
                        val dialog = PlatformChooseDialog(context, sourceList)
                        dialog.listener = object : PlatformChooseDialog.OnPlatformSelectListener{
                            override fun onPlatformSelected(source: PlatformInfo) {
                                switchSource(source, mobile, code)
                            }
                        }
                        dialog.updateDismissOnBackPressed(true)
                        dialog.updateDismissOnTouchOutside(true)
                        dialog.show2()
                    }
                }else{
                    // A successful response with a null or empty list is still reported as a
                    // failure.
                    ToastUtil.showMessage("信息获取失败")
                }
            } else {
                ToastUtil.showMessage(response.msg)
            }
        }
    }

    private fun switchSource(source: PlatformInfo, mobile: String, code: String){
        // Kept so the previous platform can be restored if the switch fails or returns no login
        // info.
        val lastSource: PlatformInfo = PlatformConfig.getCurrent()
        // If this platform is already current and the user is logged in, home and account info are
        // refreshed without a new switch request. If the user is not logged in, the full switch
        // runs instead.
        if (PlatformConfig.getCurrent().source == source.source) {
            if (SessionStore.isLoggedIn()) {
                containerFragment?.switchHomeTab(forceRefresh = true)
                loadAccountInfo()
                return
            }
        }
        // Set before switchLogin, so the request runs with the new platform already current.
        PlatformConfig.setCurrent(source)
        launch {
            val response =  LoginRepository.switchLogin(mobile, source.source.orEmpty())
            if (!response.isSuccess) {
                //恢复上一次选中的平台
                PlatformConfig.setCurrent(lastSource)
                ToastUtil.showMessage(response.msg)
                return@launch
            }
            val loginInfo = response.result ?: run {
                //恢复上一次选中的平台
                PlatformConfig.setCurrent(lastSource)
                ToastUtil.showMessage("获取用户信息失败，请重试")
                return@launch
            }
            SessionStore.saveAgentLogin(loginInfo)
            UserCenterApi.getToken().also {
                if (it.isSuccess) {
                    // A success with a null result skips saving and refreshing, but the event
                    // below is still posted.
                    val tokenResult = it.result ?: return@also
                    SessionStore.saveJwtToken(tokenResult)
                    Http.reset()
                    containerFragment?.switchHomeTab(forceRefresh = true)
                    loadAccountInfo()
                } else {
                    // A token failure clears login data but leaves the new platform current.
                    ToastUtil.showMessage(it.msg)
                    SessionStore.clearLoginData()
                }
            }
            // Posted once the token step finishes, whether it succeeded or failed. It is not
            // posted when the switch itself fails.
            postEvent("EVENT_LOGIN_STATUS_CHANGE")
        }
    }

    /**
     * 加载用户信息
     */
    private fun loadAccountInfo() {
        // Runs in GlobalScope, not in the agent's scope. A failed response or a null item leaves
        // the stored account info unchanged.
        GlobalScope.launch {
            val userResponse =
                UserCenterApi.getUserDetail(
                    CartCountdownState()
                )
            if (userResponse.isSuccess) {
                val accountInfo = userResponse.result?.item
                accountInfo?.let {
                    SessionStore.saveAccountInfo(it)
                }
            }
        }
    }

    /**
     * 发送验证码
     */
    override fun onSendCode(countDownText: AppCompatTextView, mobile: String) {
        launch {
            // The button stays disabled for the whole countdown, even if the SMS request fails.
            countDownText.isEnabled = false

            if (mFirstDontSendCode) {
                mFirstDontSendCode = false
            } else {
                val response =
                    UserCenterApi.sendSmsCode(phone = mobile)

                if (!response.isSuccess) {
                    ToastUtil.showMessage(response.msg)
                }
            }

            countDownText.setTextColor(ColorResources.getColor2(R.color.color333333))

            // Counts from 60s down to 1s, one second per step, so the button re-enables after
            // about 60 seconds.
            for (i in 60 downTo 1) {
                countDownText.text = "重新发送(${i}s)"
                delay(1_000L)
            }
            countDownText.text = "获取验证码"

            countDownText.setTextColor(ColorResources.getColor2(R.color.colorC82519))
            countDownText.isEnabled = true
        }
    }
}
