/*
 * Shows the user's real-name records and, when opened from the order-confirmation page, hands the
 * tapped record back to that page. onCreate reads the entry flag, wires item clicks and starts the
 * first load. It also reloads whenever the activity-scoped RealNameViewModel's real-name data
 * emits. onRefreshListener fetches the list through UserCenterApi and refills the shared list that
 * the section gets via getRealNameList, then redraws. setDefaultUserInfo posts the chosen default
 * and reloads on success.
 */
package com.pellalix.usercenter.realname.agent

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.navigation.navigateRoute
import app.usercenter.realname.RealNameListSection
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.model.RealNameModel
import com.pellalix.viewmodel.business.viewmodel.RealNameViewModel
import com.evdalin.common.base.CommonFragment
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.launch

class RealNameListAgent(fra: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<RealNameListSection>(fra, bridge, pageContainer),
    RealNameListSection.RealNameListListener {


    /**
     * 是否从下单确认页面跳转过来的
     */
    private var isFromMakeSureOrder: Boolean = false

    /**
     * Cleared and refilled in place, never reassigned, so the instance returned by getRealNameList
     * stays current.
     */
    private var mRealNameModelList: MutableList<RealNameModel> = mutableListOf()

    /**
     * Stays true until the first fetch finishes, whether it succeeds or fails; it decides whether
     * the loading dialog is used.
     */
    private var mFirstLoad: Boolean = true

    private val mRealNameViewModel: RealNameViewModel by lazy {
        // Scoped to the activity, so fragments in the same activity share this instance and its
        // data.
        ViewModelProvider(fragment.requireActivity()).get(RealNameViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any value of 1 or more counts as true; a missing argument or null fragment gives 0, so
        // false.
        isFromMakeSureOrder = (fragment?.arguments?.getInt("isFromMakeSure", 0) ?: 0) >= 1
        setEnableRefresh(true)

        dividerSpaceDrawable()

        //条目点击
        baseViewCell.setOnItemClickListener { view, position, id ->
            if (isFromMakeSureOrder) {
                //携带参数,下单页面设置
                val bundle = Bundle()
                bundle.putParcelable("VALUE_USER_INFO", mRealNameModelList[position])
                (fragment as CommonFragment).setFragmentResult(Activity.RESULT_OK, bundle)
                (fragment as CommonFragment).pop()
            }
        }

        onRefreshListener()
        // LiveData delivers an already-set value when observing starts, which then triggers a
        // second fetch besides the one above.
        mRealNameViewModel.getRealName().observe(fragment) {
            onRefreshListener()
        }
    }

    override fun addRealName() {
        navigateRoute("/usercenter/certification/add")
    }

    override fun firstLoad(): Boolean {
        return mFirstLoad
    }

    override fun getRealNameList(): MutableList<RealNameModel> {
        return mRealNameModelList
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            val result = if (!mFirstLoad) {
                UserCenterApi.instance.getRealNameList()
            } else {
                //只在界面第一次加载的时候使用加载框
                subscribeLoading {
                    UserCenterApi.instance.getRealNameList()
                }
            }
            // Set before checking the result, so even a failed first load stops later refreshes
            // from showing the dialog.
            mFirstLoad = false
            if (result.isSuccess()) {
                mRealNameModelList.clear()
                // A null result or list leaves the list empty.
                mRealNameModelList.addAll(result.result?.list ?: emptyList())
                updateAgentCell()
            } else {
                ToastUtil.instance.showMessage(result.msg)
            }
            // Runs on both outcomes so the refresh indicator always stops.
            finishRefresh()
        }
    }

    override fun setDefaultUserInfo(userInfoId: String) {
        launch {
            val result = subscribeLoading {
                UserCenterApi.instance.setDefaultUserInfo(userInfoId)
            }
            if (result.isSuccess()) {
                ToastUtil.instance.showMessage("设置成功")
                // Re-fetches the list so the new default shows.
                onRefreshListener()
            } else {
                ToastUtil.instance.showMessage(result.msg)
            }
            finishRefresh()
        }
    }

    override fun initCellInterface(): RealNameListSection {
        return RealNameListSection(context, this)
    }
}
