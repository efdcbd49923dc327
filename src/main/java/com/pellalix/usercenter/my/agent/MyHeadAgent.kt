/*
 * Keeps the header cell's data in step with the whiteboard stream under Key_My_Head and handles
 * the cell's clicks. Each emission is an array holding user info at index 0 and dynamic config at
 * index 1. A valid emission refreshes the platform count, caches the user info, saves the account
 * item to SessionStore, keeps the order URL and asks the cell manager to redraw. MyHeadCell reads
 * availablePlatform and userInfo back through this agent. It calls onOrderItemClick, which opens
 * an H5 page from the cached URL, and choosePlatform, which sends a verification code before
 * moving to the verification page.
 */
package com.pellalix.usercenter.my.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.navigation.navigateRoute
import app.route.RouteHelper
import app.api.business.LoginRepository
import app.session.store.SessionStore
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.usercenter.my.cell.MyHeadCell
import com.pellalix.viewmodel.business.model.DynamicConfigModel
import com.pellalix.viewmodel.business.model.UserInfoResultModel
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.launch
import rx.Subscription

class MyHeadAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : NBaseLightAgent<MyHeadCell> (fragment, bridge, pageContainer), MyHeadCell.Listener {

    /**
     * Set only by an emission in which both models are valid, so userInfo stays null until the
     * first such emission arrives.
     */
    private var mUserInfoResultModel: UserInfoResultModel? = null

    // 可用的平台
    private var platformCount: Int = 0
    /**
     * Holds the last non-empty my_order_url_v2; a later emission with a missing or empty value
     * leaves the earlier URL in place.
     */
    private var mMyOrderUrlV2: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Declared outside the block so it is recorded only when both whiteBoard and the
        // observable exist.
        var subscription: Subscription? = null
        whiteBoard?.getObservable(Key_My_Head)?.also { o ->
            subscription = o.subscribe { o ->
                if (o !is Array<*>) {
                    return@subscribe
                }
                // 不管数据成功与否，都更新可用平台
                platformCount = SessionStore.getAvailablePlatform()
                var userInfoModel: UserInfoResultModel? = null
                var configModel: DynamicConfigModel? = null
                // An element of the wrong type leaves its local null and the emission is dropped,
                // but platformCount has already been refreshed by then.
                val item0 = o[0]
                val item1 = o[1]
                if (item0 is UserInfoResultModel) {
                    userInfoModel = item0
                }
                if (item1 is DynamicConfigModel) {
                    configModel = item1
                }
                // 用户信息无效 or 配置无效
                if (userInfoModel == null || configModel == null) {
                    return@subscribe
                }
                mUserInfoResultModel = userInfoModel
                // The account info is saved only when item is non-null, yet the model itself is
                // cached either way.
                val userItem = userInfoModel.item
                userItem?.let {
                    SessionStore.saveAccountInfo(it)
                }
                val configItem = configModel.item
                // Starts empty, so a null url_list or a null my_order_url_v2 fails the isNotEmpty
                // check and keeps the previous URL.
                var myOrderUrlV2: String? = ""
                val urlListModel = configItem?.url_list
                urlListModel?.apply {
                    myOrderUrlV2 = this.my_order_url_v2
                }
                myOrderUrlV2?.run {
                    if (isNotEmpty()) {
                        mMyOrderUrlV2 = this
                    }
                }
                // Runs on every valid emission, even when nothing visible changed.
                hostCellManager?.notifyCellChanged()
            }
        }
        if (null != subscription) {
            mSubscriptionList.add(subscription)
        }
    }

    public override fun initCellInterface(): MyHeadCell {
        // Passing this agent as the Listener is how the cell reaches the two properties below and
        // reports clicks.
        return MyHeadCell(context, this)
    }

    override val availablePlatform: Int get() {
        return platformCount
    }

    override val userInfo: UserInfoResultModel? get() {
        return mUserInfoResultModel
    }

    /**
     * The clicked position becomes the level parameter: with a stored URL U, position 3 opens
     * "/dynamic/h5" with U + "&level=3". A null or empty URL, or any position outside 0..6, does
     * nothing.
     */
    override fun onOrderItemClick(position: Int) {
        mMyOrderUrlV2?.run {
            if (this.isEmpty()) {
                return
            }
            when (position) {
                0 -> {
                    navigateRoute("/dynamic/h5", RouteHelper.createUrlBundle(this + "&level=0"))
                }
                1 -> {
                    navigateRoute("/dynamic/h5", RouteHelper.createUrlBundle(this + "&level=1"))
                }
                2 -> {
                    navigateRoute("/dynamic/h5", RouteHelper.createUrlBundle(this + "&level=2"))
                }
                3 -> {
                    navigateRoute("/dynamic/h5", RouteHelper.createUrlBundle(this + "&level=3"))
                }
                4 -> {
                    navigateRoute("/dynamic/h5", RouteHelper.createUrlBundle(this + "&level=4"))
                }
                5 -> {
                    navigateRoute("/dynamic/h5", RouteHelper.createUrlBundle(this + "&level=5"))
                }
                6 -> {
                    navigateRoute("/dynamic/h5", RouteHelper.createUrlBundle(this + "&level=6"))
                }
            }
        }
    }

    /**
     * Does nothing when SessionStore has no agent login info. Otherwise it requests a code for
     * that login's phone inside a coroutine wrapped by subscribeLoading. On success the phone goes
     * to the verification route under "PhoneNum"; on failure response.msg is shown as a toast.
     */
    public override fun choosePlatform() {
        SessionStore.getAgentLoginInfo()?.also { agentLoginInfo ->
            val phoneNumber = agentLoginInfo.phone
            launch {
                val response = subscribeLoading {
                    LoginRepository.sendVerificationCode(phoneNumber)
                }
                if (response.isSuccess()) {
                    // 业务移动到验证
                    val bundle = Bundle()
                    bundle.putString("PhoneNum", phoneNumber)
                    navigateRoute("/login/verification_code", bundle)
                } else {
                    ToastUtil.instance.showMessage(response.msg)
                }
            }
        }
    }

    companion object {
        /**
         * Publishers on this key must send an Array with the user info model first and the config
         * model second.
         */
        const val Key_My_Head: String = "Key_My_Head"
    }

}
