/*
 * Drives the top section of the payment result page. onCreate reads the result, order id, amount
 * and origin from the fragment arguments, then listens for WeChat pay and auth events whose source
 * code matches hostFragment.hashCode(). payAgain opens a PaySelectedDialog; confirming it calls
 * payByWeChat, which asks PayRepository for pay arguments and hands them to PayHelper tagged with
 * that same hash. The matching pay event reopens "/payment/result" with the new status. An auth
 * event runs bindWechat and, on success, retries payByWeChat.
 */
package com.pellalix.niplaceorder.payment_result.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.api.business.PayRepository
import app.effect.observeEvent
import app.event.WeChatEvent
import app.navigation.navigateFragment
import app.navigation.navigateRoute
import app.navigation.switchHomeTab
import app.route.RouteHelper
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.pay.PaySelectedDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.log.LogUtil
import com.evdalin.common.base.CommonFragment
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pay.PayHelper
import payment.result.cell.PRTopCell

/**
 * 支付结果顶部
 */
class PRTopAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<PRTopCell>(fragment, bridge, pageContainer) {
    //支付结果，true 成功，false 失败。
    var isSuccess = false
    //订单id
    var orderId = ""
    //支付总额
    var totalMonty = ""
    //来自下单页（1）或者我的订单（0）
    var isFromMakeSureOrder = 0
    //尝试次数
    var retryCount = 0

    //尝试最大次数
    var MAX_RETRY_COUNT:Int = 5

    //授权
    private fun authWechat(code: String) {
        // The bind request runs inside subscribeLoading; only a successful bind goes on to request
        // payment again.
        launch {
            subscribeLoading {
                val bindRsp = UserCenterApi.bindWechat(code)
                if (bindRsp.isSuccess) {
                    ToastUtil.showMessage("授权成功")
                    payByWeChat()
                } else {
                    ToastUtil.showMessage("授权失败")
                }
            }
        }
    }

    //微信支付
    fun payByWeChat() {
        launch {
            // Any value other than 1, including the default 0, uses payOrderGroup; only 1 uses
            // payOrder. Both calls pass the same "2".
            if (isFromMakeSureOrder != 1) {//来自我的
                val payRsp = PayRepository.payOrderGroup(orderId, "2")
                if (payRsp.isSuccess) {
                    //唤起微信
                    payRsp.result?.let {
                        try {
                            // An exception from PayHelper becomes a toast. The hash tag lets
                            // onCreate's listener recognise the resulting event as this page's.
                            PayHelper.payByType(
                                fragment.requireContext(),
                                "2",
                                it.payArgs ?: "",
                                hostFragment.hashCode().toString()
                            )
                        } catch (e: Exception) {
                            ToastUtil.showMessage("请稍候再试...")
                        }
                    }
                } else {
                    LogUtil.logThrowable(payRsp.error)
                    ToastUtil.showMessage(payRsp.msg)
                }
            } else {//来自下单成功
                var payRsp = PayRepository.payOrder(orderId, "2")
                if (payRsp.isSuccess) {
                    // Pay arguments must be present and non-empty before PayHelper is called. A
                    // success response without them shows "生成订单失败".
                    if (payRsp.result != null && !payRsp.result!!.payArgs.isNullOrEmpty()) {
                        PayHelper.payByType(
                            fragment.requireContext(),
                            "2",
                            payRsp.result?.payArgs ?: "",
                            hostFragment.hashCode().toString()
                        )
                    } else {
                        ToastUtil.showMessage("生成订单失败")
                    }
                } else {
                    // Code "999" gets a fixed toast and is not logged; any other failure is logged
                    // and shows the server message.
                    if (payRsp.code == "999") {
                        ToastUtil.showMessage("授权失败")
                    } else {
                        LogUtil.logThrowable(payRsp.error)
                        ToastUtil.showMessage(payRsp.msg)
                    }
                }
            }
        }
    }

    fun jumpHome() {
        // With no containerFragment, nothing happens.
        containerFragment?.let {
            //切换到首页
            it.switchHomeTab()
        }
    }

    //我的订单
    fun jumpOrderList() {
        launch {
            var url = ""
            val result = UserCenterApi.getCommonInfo()
            if (result.isSuccess) {
                // A missing or empty url stops silently, while a failed request logs the error and
                // shows a toast. Either way no navigation takes place.
                url = result.result?.item?.url_list?.my_order_url_v2 ?: ""
                if (url.isEmpty()) {
                    return@launch
                }
            } else {
                LogUtil.logThrowable(result.error)
                ToastUtil.showMessage(result.msg)
                return@launch
            }
            // "&level=0" is joined straight onto the fetched url.
            this@PRTopAgent.navigateRoute(
                "/dynamic/h5",
                RouteHelper.createUrlBundle("${url}&level=0")
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a PAY_STATUS of exactly 0 counts as success. A missing key gives -1 and any other
        // value gives false, so 1 means failure.
        isSuccess = (fragment?.arguments?.getInt("PAY_STATUS", -1) ?: -1) == 0
        orderId = fragment.arguments?.getString("PAY_ORDER_ID") ?: ""
        // A missing key gives 0, which selects the payOrderGroup branch in payByWeChat.
        isFromMakeSureOrder = fragment.arguments?.getInt("isFromMakeSure", 0) ?: 0
        totalMonty = fragment.arguments?.getString("PAY_MONEY_TOTAL") ?: ""
        //微信支付回调
        hostFragment.observeEvent(
            "EVENT_WECHAT_PAY_FINISH",
            WeChatEvent::class.java
        ) {
            // Only pay results of requests this page sent (tagged with hostFragment.hashCode()).
            if (it.sourceCode == hostFragment.hashCode().toString()) {
                // The navigation waits 100 ms first, then opens "/payment/result" with the true
                // flag.
                launch {
                    delay(100)
                    (fragment as CommonFragment).navigateFragment(
                        "/payment/result",
                        Bundle().apply {
                            // A code that is not numeric becomes 0, for example "abc" gives 0, and
                            // the new page then reads it as success. Only non-zero codes carry the
                            // order id and origin, so after a success the new page has an empty
                            // orderId and its payAgain returns early.
                            val code = it.code.toIntOrNull() ?: 0
                            putInt("PAY_STATUS", code)
                            if (code != 0) {
                                putString("PAY_ORDER_ID", orderId)
                                putInt("isFromMakeSure", isFromMakeSureOrder)
                            }
                        },
                        true
                    )
                }
            }
        }
        //微信授权回调
        hostFragment.observeEvent(
            "EVENT_WECHAT_AUTH_FINISH",
            WeChatEvent::class.java
        ) {
            // Events tagged by other pages are ignored.
            if (it.sourceCode != hostFragment.hashCode().toString()) return@observeEvent
            if (it.code.isNotEmpty()) {
                // An empty auth code starts no binding. A non-empty one resets retryCount, then
                // binds.
                retryCount = 0
                authWechat(it.code)
            }
        }
    }


    fun payAgain() {
        // With no order id, no dialog is shown.
        if (orderId.isEmpty()) return
        PaySelectedDialog(context, object : PaySelectedDialog.PayListener {
            override fun closePaySelected() {
                launch {
                    // Closing the dialog opens the order list with level=1 in hostFragment. Unlike
                    // jumpOrderList, a failed request here shows no toast and is not logged.
                    val result = UserCenterApi.getCommonInfo()
                    val url = result.result?.item?.url_list?.my_order_url_v2 ?: ""
                    if (url.isEmpty()) {
                        return@launch
                    }
                    (hostFragment as CommonFragment).navigateFragment(
                        "/dynamic/h5",
                        RouteHelper.createUrlBundle("${url}&level=1"),
                        true
                    )
                }
            }

            override fun onPayConfirmed() {
                payByWeChat()
            }
        }
        ).run {
            // The amount is set on the dialog before show() is called.
            money = totalMonty
            show()
        }
    }

    override fun initCellInterface(): PRTopCell {
        // The cell gets this agent, so it can call jumpHome, jumpOrderList and payAgain.
        return PRTopCell(context, this)
    }
}
