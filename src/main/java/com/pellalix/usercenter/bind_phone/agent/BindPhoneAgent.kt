/*
 * Handles the bind-phone cell's two actions in coroutines launched from the agent: it sends an SMS
 * code and then runs a 60-second resend countdown on the given text view, and it submits the
 * number with the code and closes the page on success. Both requests run through subscribeLoading
 * and show the server message on failure.
 */
package com.pellalix.usercenter.bind_phone.agent

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.bindphone.ui.BindPhoneCell
import app.navigation.popContainerFragment
import app.util.colors.ColorResources
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.usercenter.R
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 绑定手机号: sends the SMS code to the number entered and binds the number with that code.
 */
class BindPhoneAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<BindPhoneCell>(fragment, bridge, pageContainer), BindPhoneCell.BindPhoneListener {

    override fun initCellInterface(): BindPhoneCell = BindPhoneCell(context, this)

    override fun onSendCode(textView: AppCompatTextView, mobile: String) {
        launch {
            val response = subscribeLoading { UserCenterApi.sendVerificationCode(mobile, "2") }
            // On failure the text view stays enabled and no countdown starts.
            if (!response.isSuccess) {
                ToastUtil.showMessage(response.msg)
                return@launch
            }
            // Disabled for the whole countdown, so no new code can be requested until it ends.
            textView.isEnabled = false
            textView.setTextColor(ColorResources.getColor2(R.color.color333333))
            // Counts from 60 down to 1, one second per step, then restores the text, colour and
            // enabled state.
            for (i in 60 downTo 1) {
                textView.text = "重新发送(${i}s)"
                delay(1_000L)
            }
            textView.text = "获取验证码"
            textView.setTextColor(ColorResources.getColor2(R.color.colorC82519))
            textView.isEnabled = true
        }
    }

    override fun bindPhone(mobile: String, code: String) {
        launch {
            val response = subscribeLoading { UserCenterApi.bindPhone(mobile, code) }
            if (response.isSuccess) {
                ToastUtil.showMessage("绑定成功")
                // Pops the container only after a successful bind; on failure the page stays open
                // for another try.
                popContainerFragment()
            } else {
                ToastUtil.showMessage(response.msg)
            }
        }
    }
}
