/*
 * Submits a new real-name entry from the RealNameAddSection form. addRealName sends the name, ID
 * number and default flag through UserCenterApi behind a loading indicator. On success it shows a
 * toast, refreshes one of two activity-scoped view models depending on isFromOrder, and closes the
 * page. On failure it shows the server's message. isFromOrder is set in onCreate, so it is false
 * until onCreate has run.
 */
package com.pellalix.usercenter.realname.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.navigation.popContainerFragment
import app.usercenter.realname.RealNameAddSection
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.viewmodel.RealNameViewModel
import com.pellalix.viewmodel.business.viewmodel.WebViewViewModel
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.launch

/**
 * 添加实名认证
 */
class AddRealNameAgent(
    fra: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<RealNameAddSection>(fra, bridge, pageContainer), RealNameAddSection.RealNameAddListener {

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and see
     * the list refresh.
     */
    private val mRealNameViewModel by lazy {
        ViewModelProvider(fragment.requireActivity()).get(RealNameViewModel::class.java)
    }
    private var isFromOrder = false  //是否从下单页来

    override fun initCellInterface(): RealNameAddSection = RealNameAddSection(context, this)

    override fun addRealName(realName: String, idNo: String, default: Int) {
        launch {
            val addRes = subscribeLoading {
                UserCenterApi.addUserInfo(realName, idNo, default)
            }
            if (addRes.isSuccess) {
                ToastUtil.showMessage("添加成功")
                if (isFromOrder){
                    // Coming from the order page, the activity's WebViewViewModel is refreshed
                    // instead of the real-name list.
                    val refreshEvent = ViewModelProvider(context as FragmentActivity).get(WebViewViewModel::class.java)
                    refreshEvent.refresh()
                }
                else{
                    mRealNameViewModel.refreshRealNameList(true)
                }
                // The page closes only after a successful add; on failure it stays open so the
                // user can retry.
                popContainerFragment()
            } else {
                ToastUtil.showMessage(addRes.msg)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "isFromMakeSure" argument or missing arguments give 0, which is false; any
        // value of 1 or more, such as 2, is true.
        isFromOrder = (hostFragment.arguments?.getInt("isFromMakeSure", 0) ?: 0) >= 1
    }


}
