/*
 * Drives an address list page: it loads the user's addresses from UserCenterApi into a list that
 * AddressListCell reads through this agent's Listener properties. The list reloads on
 * pull-to-refresh, on a new search keyword from the whiteboard, and whenever AddressViewModel's
 * refresh state changes. Selection mode is on when the fragment arguments carry an order group
 * number or a positive isFromMakeSure flag. In that mode a tap either changes that order's address
 * after a confirmation or hands the chosen Address back to the caller. Delete and set-default call
 * the API and then reload; edit navigates to the add/edit route.
 */
package com.pellalix.usercenter.address_list.agent

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.address.cell.AddressListCell
import app.api.business.AddressRepository
import app.effect.postEvent
import app.navigation.navigateRoute
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.popup.show_message.NormalDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.usercenter.R
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.model.Address
import com.pellalix.viewmodel.business.model.AddressItemModel
import com.pellalix.viewmodel.business.viewmodel.AddressViewModel
import com.evdalin.common.base.CommonFragment
import com.evdalin.common.shield.agent.NBaseLightAgent
import kotlinx.coroutines.launch
import me.gujun.android.span.span

class AddressListAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<AddressListCell>(fragment, bridge, pageContainer), AddressListCell.Listener {

    private var isFromMakeSureOrder = false
    /**
     * An empty value means the selection returns an address to the caller instead of editing an
     * order.
     */
    private var orderGroupNo: String = ""


    private var mSearchKeyword = ""

    /**
     * Stays true until the first successful load; it decides whether a blocking loader is shown
     * and is reported through firstLoad().
     */
    private var mFirstLoad = true

    /**
     * The same instance is exposed to the cell and refilled in place, so the cell's reference
     * stays current and tap positions index straight into it.
     */
    private val mAddressItemList = mutableListOf<AddressItemModel>()

    /**
     * Scoped to the activity, so other fragments of the same activity get this instance and can
     * trigger a reload through its refresh state.
     */
    private val mAddressViewModel: AddressViewModel by lazy {
        ViewModelProvider(this.fragment.requireActivity())[AddressViewModel::class.java]
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        orderGroupNo = fragment?.arguments?.getString("orderGroupNo") ?: ""
        // For example, orderGroupNo "A1" gives true whatever the flag; an empty number with
        // isFromMakeSure 1 gives true; a missing flag reads as 0 and gives false.
        isFromMakeSureOrder = if (orderGroupNo.isNotEmpty()) {
            true
        } else {
            (fragment?.arguments?.getInt("isFromMakeSure", 0) ?: 0) >= 1
        }

        setEnableRefresh(true)

        // Outside selection mode a tap does nothing here.
        baseViewCell.setOnItemClickListener { _, position, _ ->
            if (isFromMakeSureOrder) {
                val model = mAddressItemList[position]
                if (orderGroupNo.isNotEmpty()) {
                    showSelectedOrderAddress(model)
                } else {
                    // Any missing field becomes an empty string, and the arguments follow the
                    // Address constructor order.
                    val data = Address(
                        model.details?.address ?: "",
                        model.details?.id ?: "",
                        model.details?.cityId ?: "",
                        model.pcdArr?.city ?: "",
                        model.details?.districtId ?: "",
                        model.pcdArr?.district ?: "",
                        model.details?.isDefault ?: "",
                        model.phoneMask ?: "",
                        model.details?.name ?: "",
                        model.details?.phone ?: "",
                        model.details?.provId ?: "",
                        model.pcdArr?.prov ?: "",
                        model.details?.type ?: ""
                    )
                    // The result is set with RESULT_OK before popping, so the caller can read it
                    // under this key.
                    val bundle = Bundle().apply { putParcelable("VALUE_ADDRESS_INFO", data) }
                    (fragment as CommonFragment).setFragmentResult(Activity.RESULT_OK, bundle)
                    (fragment as CommonFragment).pop()
                }
            }
        }

        // Initial load.
        onRefreshListener()

        /**搜索关键词**/
        whiteBoard?.getObservable(Key_Search)?.subscribe {
            // Values that are not Strings are ignored, and each new keyword starts a fresh
            // request.
            if (it is String) {
                mSearchKeyword = it
                onRefreshListener()
            }
        }

        /**地址列表刷新**/
        mAddressViewModel.getRefreshState().observe(fragment) {
            onRefreshListener()
        }
    }

    /**
     * Asks for confirmation, then sends the address fields together with orderGroupNo; on success
     * the page pops and an event is posted, and on failure the server message is shown and the
     * page stays open.
     */
    private fun showSelectedOrderAddress(addr: AddressItemModel) {
        val content = "确认将收货地址变更为：\n \n " +
                (addr.details?.name ?: "") + " " +
                (addr.details?.phone ?: "") + " \n" +
                (addr.details?.pcdStr ?: "") + " " +
                (addr.details?.address ?: "")
        val dialog = NormalDialog(context)
        dialog.setTitle(span("确认修改地址") {
            textSize = DimenUtils.sp(17)
            textColor = ColorResources.getColor2(R.color.color333333)
        })
        dialog.setContent(span(content) {
            textSize = DimenUtils.sp(14)
            textColor = ColorResources.getColor2(R.color.color333333)
        })
        dialog.setConfirmBtnText(span("确定") {
            textSize = DimenUtils.sp(17)
            textColor = ColorResources.getColor2(R.color.colorC82519)
        })
        dialog.setConfirmListener {
            launch {
                val result = AddressRepository.instance.editAddress(
                    orderGroupNo, addr.details?.name ?: "",
                    addr.details?.phone ?: "", addr.details?.provId ?: "",
                    addr.details?.cityId ?: "", addr.details?.districtId ?: "",
                    addr.details?.address ?: "", addr.details?.id ?: ""
                )
                if (result.isSuccess()) {
                    (fragment as CommonFragment).pop()
                    // Posted after the pop so listeners can react to the changed order address.
                    postEvent("EVENT_ADDRESS_SELECTED")
                } else {
                    ToastUtil.instance.showMessage(result.msg)
                }
            }
        }
        dialog.showConfirmPopup()
    }

    override val searchKeywords: String
        get() = mSearchKeyword

    override val isForSelected: Boolean
        get() = isFromMakeSureOrder


    override val addressItemList: MutableList<AddressItemModel>
        get() = mAddressItemList

    override fun deleteAddress(model: AddressItemModel) {
        val dialog = NormalDialog(context)
        dialog.setContent("是否删除此条记录")
        dialog.setConfirmListener {
            launch {
                /**删除地址**/
                val result = subscribeLoading {
                    // A model without details sends an empty id.
                    UserCenterApi.instance.deleteAddress(model.details?.id ?: "")
                }
                if (result.isSuccess()) {
                    ToastUtil.instance.showMessage("删除成功")
                    onRefreshListener()
                } else {
                    ToastUtil.instance.showMessage(result.msg)
                }
            }
        }
        dialog.show()
    }

    override fun editAddress(model: AddressItemModel) {
        val bundle = Bundle().apply {
            putParcelable("Edit_Address", model)
        }
        navigateRoute("/usercenter/address/add", bundle)
    }

    /**
     * Resends every field of the address from the model with "1" as the final argument, then
     * reloads the list on success.
     */
    override fun setDefaultAddress(model: AddressItemModel) {
        launch {
            val result = subscribeLoading {
                UserCenterApi.instance.editAddress(
                    model.details?.name ?: "",
                    model.details?.phone ?: "",
                    model.details?.provId ?: "",
                    model.details?.cityId ?: "",
                    model.details?.districtId ?: "",
                    model.details?.address ?: "",
                    model.details?.id ?: "",
                    "1"
                )
            }

            if (result.isSuccess()) {
                ToastUtil.instance.showMessage("设置成功")
                onRefreshListener()
            } else {
                ToastUtil.instance.showMessage(result.msg)
            }
        }
    }

    override fun firstLoad(): Boolean {
        return mFirstLoad
    }

    /**
     * The loader shows only on the first load; later reloads rely on the refresh indicator
     * instead.
     */
    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            val result = if (mFirstLoad) {
                subscribeLoading {
                    UserCenterApi.instance.getAddressList(mSearchKeyword)
                }
            } else {
                UserCenterApi.instance.getAddressList(mSearchKeyword)
            }
            if (result.isSuccess()) {
                // On success the whole list is replaced, and a null result yields an empty list.
                mAddressItemList.clear()
                mAddressItemList.addAll(result.result?.item?.list ?: listOf())

                // Cleared only on success, so a failed first load still shows the loader on the
                // next attempt.
                mFirstLoad = false
                updateAgentCell()
            } else {
                // On failure the previous list stays on screen.
                ToastUtil.instance.showMessage(result.msg)
            }
            // Runs on both branches so the refresh indicator always stops.
            finishRefresh()
        }
    }

    override fun initCellInterface(): AddressListCell {
        // The agent passes itself as the listener, so the cell reads the list, keyword and mode
        // from the properties above.
        return AddressListCell(context, this)
    }

    companion object {
        /**
         * Whiteboard key whose String values become the search keyword.
         */
        const val Key_Search = "Search"
    }
}
