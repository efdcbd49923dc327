/*
 * Loads the address list for the pickup-address page and lets the user pick one address. initData
 * fetches the list for the current keyword through UserCenterApi and wraps the request in
 * subscribeLoading only on the first load. On success it replaces the list and redraws the cell.
 * On failure it swaps in a network-error or load-failed state view whose retry calls initData
 * again. The cell reads the list and the first-load flag through the Listener members. Picking an
 * item stores its city and province in SessionStore, notifies the shared AddressViewModel and
 * closes the page. New search text from the white board replaces the keyword and reloads the list.
 */
package com.pellalix.usercenter.address_list.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.bean.DispatchAddressBean
import com.pellalix.viewmodel.business.model.AddressItemModel
import com.pellalix.viewmodel.business.model.AddressListResultModel
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.viewmodel.AddressViewModel
import com.evdalin.common.shield.agent.NBaseLightAgent
import com.evdalin.common.view.StateView
import app.address.cell.DispatchAddressListCell
import app.session.store.SessionStore
import app.navigation.popContainerFragment
import kotlinx.coroutines.launch

/**
 * @Des: 取货地址列表Agent
 */
class DispatchAddressListAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<DispatchAddressListCell>(fragment, bridge, pageContainer), DispatchAddressListCell.Listener {

    /**
     * Scoped to the activity, so other screens in the same activity share this instance and
     * observe doDispatchAddressChange. fragment must be non-null when this is first read.
     */
    private val viewModel: AddressViewModel by lazy {
        ViewModelProvider(fragment!!.requireActivity()).get(AddressViewModel::class.java)
    }

    private var stateView: StateView? = null
    /**是否第一次加载*/
    private var mFirstLoad = true

    /**搜索关键词*/
    private var mSearchKeyword = ""

    /**地址列表*/
    private val mAddressItemList: MutableList<AddressItemModel> = mutableListOf()

    private fun initData() {
        launch {
            val result: HttpResult<AddressListResultModel> = if (!mFirstLoad)
                UserCenterApi.getAddressList(mSearchKeyword)
            else subscribeLoading { UserCenterApi.getAddressList(mSearchKeyword) }
            if (result.isSuccess()) {
                mAddressItemList.clear()
                mAddressItemList.addAll(result.result?.item?.list ?: listOf())
                // Only a success clears the first-load flag, so a retry after a failed first load
                // still goes through subscribeLoading.
                mFirstLoad = false
                stateView?.detach()
                stateView = null
                //更新搜索结果
                updateAgentCell()
            } else {
                // The new state view is attached before the old one is detached, so on repeated
                // failures the replacement is in place before the previous view is removed.
                val old = stateView
                stateView = if (result.isNetworkUnavailable()) {
                    //没网
                    StateView.createNetworkError(context) { initData() }
                } else {
                    //有网，但失败了
                    StateView.createLoadFailed(context) { initData() }
                }
                recyclerViewContainer?.let {
                    stateView?.attachTo(it)
                }
                old?.detach()
                ToastUtil.showMessage(result.msg)
            }
        }

    }

    override fun initCellInterface(): DispatchAddressListCell {
        return DispatchAddressListCell(context, this)
    }

    /**实现Cell回调*/
    override fun firstLoad(): Boolean {
        return mFirstLoad
    }

    override val addressItemList: List<AddressItemModel>
        get() = mAddressItemList

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // position indexes mAddressItemList directly, so the cell's rows must follow that list's
        // order.
        baseViewCell.setOnItemClickListener { _, position, _ ->
            val address = mAddressItemList[position]
            //保存选择的地址
            val pcdArr = address.pcdArr
            // Missing pcdArr fields are saved as empty strings rather than null.
            SessionStore.saveDispatchAddress(
                DispatchAddressBean(
                    pcdArr?.city ?: "",
                    pcdArr?.prov ?: ""
                )
            )
            //通知更新地址
            viewModel.doDispatchAddressChange()
            //关闭当前页面
            popContainerFragment()
        }

        initData()

        //搜索关键词订阅
        getWhiteBoard()?.getObservable(Key_Search)?.subscribe {
            // Values on the key that are not strings are ignored.
            if (it is String) {
                mSearchKeyword = it
                onRefreshListener()
                initData()
            }
        }
    }

    companion object {
        /**搜索关键词订阅*/
        const val Key_Search = "Search"
    }
}
