/*
 * Backs an address add-or-edit page. AddressEditCell shows and edits a shared AddressDetailsBean,
 * and this agent fills that bean from edit arguments, from text parsing or from the region picker,
 * then validates and saves it. onCreate loads any passed address and subscribes to the whiteboard
 * save key, and each emission on that key runs addAddress. A non-empty id selects the edit call;
 * otherwise the add call is used. Region choice is lazy: the first showAreaDialog fetches area
 * data into parallel name and model lists, then calls itself again to show the three-level picker.
 */
package com.pellalix.usercenter.address_setting.agent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.api.business.CommonApi2
import app.address.ui.AddressEditCell
import app.core.picker.PickerBuilder
import app.navigation.popContainerFragment
import app.effect.StringUtils
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.popup.bottom_sheet.BottomSheetDialog
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.bean.AddressDetailsBean
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.Address
import com.pellalix.viewmodel.business.model.AddressItemModel
import com.pellalix.viewmodel.business.model.AddressMapModel
import com.pellalix.viewmodel.business.model.YcPhoto
import com.pellalix.viewmodel.business.viewmodel.AddressViewModel
import com.evdalin.common.base.CommonFragment
import com.evdalin.common.shield.agent.NBaseLightAgent
import java.io.File
import kotlinx.coroutines.launch

/**
 * Serves both as the light agent that owns the AddressEditCell and as the listener handed to that
 * cell, so the cell and the agent work on one mAddressDetailsBean.
 */
class AddressSettingDetailAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<AddressEditCell>(fragment, bridge, pageContainer), AddressEditCell.AddressListener {
    companion object {
        /**
         * Whiteboard key whose every emission triggers one validate-and-save pass in addAddress.
         */
        const val Key_Save_Address = "SaveAddress"
    }

    /**
     * Obtained from the host activity's ViewModelProvider, so it is the activity-scoped instance.
     * It is used here only to request an address list refresh after a save.
     */
    private val mAddressViewModel: AddressViewModel by lazy {
        ViewModelProvider(this.fragment.requireActivity()).get(AddressViewModel::class.java)
    }
    /**
     * True when the host fragment's "isFromMakeSure" argument is 1 or more. It decides whether a
     * newly added address is handed back as a fragment result or only triggers a list refresh.
     */
    private var isFromOrder = false
    /**
     * Set once area data has been parsed. Until then, showAreaDialog fetches data instead of
     * opening the picker.
     */
    private var mInitData = false
    /**
     * Last picker indexes for province, city and district. They are reused as the picker's initial
     * selection, so the picker reopens on the previous choice.
     */
    private var mOptions1 = 0
    private var mOptions2 = 0
    private var mOptions3 = 0
    private val mAddressDetailsBean = AddressDetailsBean()
    /**
     * Display names from the most recent picker selection. Only the Address built for the order
     * flow reads them.
     */
    private var provinceName = ""
    private var cityName = ""
    private var districtName = ""
    /**
     * Name lists and model lists are parallel. Index i is a province, [i][j] is one of its cities,
     * and [i][j][k] is one of that city's districts, in both shapes. The string lists feed the
     * picker, and the model lists map the chosen indexes back to ids.
     */
    private val mProvincesList = mutableListOf<String>()
    private val mCityList = mutableListOf<MutableList<String>>()
    private val mDistrictList = mutableListOf<MutableList<MutableList<String>>>()
    private val mProvincesModelList = mutableListOf<AddressMapModel>()
    private val mCityModelList = mutableListOf<MutableList<AddressMapModel>>()
    private val mDistrictModelList = mutableListOf<MutableList<MutableList<AddressMapModel>>>()

    /**
     * Returns the live bean rather than a copy, so whatever the cell writes into it is what
     * addAddress validates and sends.
     */
    override fun getAddressDetailsBean(): AddressDetailsBean {
        return mAddressDetailsBean
    }

    /**
     * Options map by position. Index 0 starts the camera with request code 1, and index 1 starts
     * the album with request code 2; onActivityResult matches on these codes.
     */
    override fun imageResolution() {
        BottomSheetDialog(getContext()).apply {
            addItems(listOf("拍照", "从手机相册选择"))
            selectListener { i, _ ->
                when (i) {
                    0 -> {
                        startCamera(1)
                    }

                    1 -> {
                        startAlbum(2)

                    }
                }
            }
        }.show()
    }

    /**
     * Acts only on RESULT_OK, and only request code 2, the album, is handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                2 -> if (data != null) {
                    // Only the first returned photo is used; a null or empty list does nothing.
                    data.getParcelableArrayListExtra<YcPhoto>("PhotosResult").apply {
                        LogUtil.logObject(this)
                        this?.firstOrNull()?.run {
                            // Path resolution and the upload run in a coroutine. If getPath
                            // returns null, no upload is made.
                            launch {
                                getPath(getContext(), uri)?.let { path ->
                                    CommonApi2.uploadFile("3", File(path))

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves a content uri to a file path through the MediaStore DATA column of the first row.
     * It returns null when the query gives no cursor, when the cursor has no rows, or when reading
     * the column throws, since the catch leaves path unset. The cursor is closed after the read
     * attempt.
     */
    private fun getPath(context: Context, uri: Uri): String? {
        var path: String? = null
        val cursor: Cursor =
            context.contentResolver.query(uri, null, null, null, null) ?: return null
        if (cursor.moveToFirst()) {
            try {
                val columnIndex: Int = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                path = cursor.getString(columnIndex)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        cursor.close()
        return path
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key count as 0. For example, absent gives false, while 1
        // or 2 gives true.
        isFromOrder = (getHostFragment().arguments?.run {
                getInt(
                    "isFromMakeSure",
                    0
                )
        } ?: 0) >= 1
        dividerSpaceDrawable()
        (fragment?.arguments?.getParcelable<AddressItemModel>("Edit_Address"))?.run {
            // When an Edit_Address model is passed, its details are copied into the bean with
            // nulls turned into empty strings. The non-empty id this usually sets is what later
            // makes addAddress edit instead of add.
            mAddressDetailsBean.id = details?.id.orEmpty()
            mAddressDetailsBean.name = details?.name.orEmpty()
            mAddressDetailsBean.phone = details?.phone.orEmpty()
            mAddressDetailsBean.pcdStr = details?.pcdStr.orEmpty()
            mAddressDetailsBean.address = details?.address.orEmpty()
            mAddressDetailsBean.provId = details?.provId.orEmpty()
            mAddressDetailsBean.cityId = details?.cityId.orEmpty()
            mAddressDetailsBean.districtId = details?.districtId.orEmpty()
            mAddressDetailsBean.isDefault = details?.isDefault.orEmpty()
            // Redraws the cell so it shows the prefilled bean.
            updateAgentCell()
        }
        // Each emission reads the bean at that moment, so it saves whatever the cell has written
        // by then.
        getWhiteBoard()?.getObservable(Key_Save_Address)?.subscribe {
            LogUtil.logMessage(mAddressDetailsBean.toString())
            addAddress()
        }
    }

    /**
     * Fields are checked in a fixed order: name, phone, all three region ids, then detail address.
     * The first empty one shows its own toast and stops the save. For example, a bean with a name
     * and phone but no districtId gets the region toast and no request.
     */
    private fun addAddress() {
        launch {
            if (mAddressDetailsBean.name.isEmpty()) {
                ToastUtil.showMessage("请输入收货人姓名")
            } else if (mAddressDetailsBean.phone.isEmpty()) {
                ToastUtil.showMessage("请输入收货人手机号")
            } else if (mAddressDetailsBean.provId.isEmpty() ||
                mAddressDetailsBean.cityId.isEmpty() ||
                mAddressDetailsBean.districtId.isEmpty()
            ) {
                ToastUtil.showMessage("请选择所在地区")
            } else if (mAddressDetailsBean.address.isEmpty()) {
                ToastUtil.showMessage("请输入详细地址")
            } else {
                // A non-empty id means an existing address. On success the list refresh is
                // requested and the page is popped; on failure the server message is shown and the
                // page stays.
                if (mAddressDetailsBean.id.isNotEmpty()) {
                    subscribeLoading {
                        UserCenterApi.editAddress(
                            mAddressDetailsBean.name,
                            mAddressDetailsBean.phone,
                            mAddressDetailsBean.provId,
                            mAddressDetailsBean.cityId,
                            mAddressDetailsBean.districtId,
                            mAddressDetailsBean.address,
                            mAddressDetailsBean.id,
                            mAddressDetailsBean.isDefault
                        )
                    }.apply {
                        if (isSuccess()) {
                            ToastUtil.showMessage("保存成功")
                            mAddressViewModel.doRefreshAddressList(true)
                            this@AddressSettingDetailAgent.popContainerFragment()
                        } else {
                            ToastUtil.showMessage(msg)
                        }
                    }
                } else {
                    subscribeLoading {
                        UserCenterApi.addAddress(
                            mAddressDetailsBean.name,
                            mAddressDetailsBean.phone,
                            mAddressDetailsBean.provId,
                            mAddressDetailsBean.cityId,
                            mAddressDetailsBean.districtId,
                            mAddressDetailsBean.address,
                            mAddressDetailsBean.isDefault
                        )
                    }.apply {
                        if (isSuccess()) {
                            ToastUtil.showMessage("添加成功")
                            // From the order flow, the new address is handed back to the host
                            // fragment as a RESULT_OK result under "VALUE_ADDRESS_INFO" instead of
                            // refreshing the list. That address carries the server-returned
                            // addressId, the picker names and the masked phone. Both branches then
                            // pop the container.
                            if (isFromOrder) {
                                val address = Address(
                                    address = mAddressDetailsBean.address,
                                    agentAddressId = result?.item?.addressId.orEmpty(),
                                    cityId = mAddressDetailsBean.cityId,
                                    cityName = cityName,
                                    districtId = mAddressDetailsBean.districtId,
                                    districtName = districtName,
                                    isDefault = mAddressDetailsBean.isDefault,
                                    maskPhone = StringUtils.maskPhone(mAddressDetailsBean.phone),
                                    name = mAddressDetailsBean.name,
                                    phone = mAddressDetailsBean.phone,
                                    provId = mAddressDetailsBean.provId,
                                    provName = provinceName
                                )
                                (getHostFragment() as CommonFragment).setFragmentResult(
                                    Activity.RESULT_OK,
                                    Bundle().apply { putParcelable("VALUE_ADDRESS_INFO", address) }
                                )
                            } else {
                                mAddressViewModel.doRefreshAddressList(true)
                            }
                            this@AddressSettingDetailAgent.popContainerFragment()
                        } else {
                            ToastUtil.showMessage(msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * The first call with no data fetches it, and initAreaData calls back here once it is loaded,
     * so one tap loads and then shows the picker. A failed fetch leaves mInitData false, so the
     * next tap retries.
     */
    override fun showAreaDialog() {
        if (mInitData) {
            (fragment.requireView().parent as? ViewGroup)?.run {
                PickerBuilder<String>(this@AddressSettingDetailAgent.getContext(), object : PickerBuilder.OptionListener {
                    // Indexes are stored first and then mapped to models. getOrNull returns early
                    // when the chosen province has no cities or the chosen city has no districts,
                    // which leaves the bean's region unchanged.
                    override fun onOptionSelected(options1: Int, option2: Int, options3: Int, v: View?) {
                        mOptions1 = options1
                        mOptions2 = option2
                        mOptions3 = options3
                        val addressMapModel1 = mProvincesModelList[mOptions1]
                        val addressMapModel2 = mCityModelList[mOptions1].getOrNull(mOptions2) ?: return
                        val addressMapModel3 = mDistrictModelList[mOptions1][mOptions2].getOrNull(mOptions3) ?: return
                        provinceName = addressMapModel1.value
                        cityName = addressMapModel2.value
                        districtName = addressMapModel3.value
                        // For example, names "A", "B" and "C" give pcdStr "ABC", while the
                        // matching keys go to provId, cityId and districtId.
                        val pcdStr = "${addressMapModel1.value}${addressMapModel2.value}${addressMapModel3.value}"
                        mAddressDetailsBean.provId = addressMapModel1.key
                        mAddressDetailsBean.cityId = addressMapModel2.key
                        mAddressDetailsBean.districtId = addressMapModel3.key
                        mAddressDetailsBean.pcdStr = pcdStr
                        updateAgentCell()
                    }

                }).apply {
                    attachTo(this@run)
                    // Reopens on the last selection. The data set is the string lists, so the
                    // selected indexes line up with the model lists that onOptionSelected reads.
                    setSelection(mOptions1, mOptions2, mOptions3)
                    build()
                    setData(mProvincesList, mCityList, mDistrictList)
                    show()
                }
            }
        } else {
            initAreaData()
        }
    }

    /**
     * Builds three levels from the getArea result. provinces maps id to name, and the cities map,
     * keyed by parent id, gives a province's cities; looked up again with a city id, it gives that
     * city's districts. For example, a province with two cities, the second having three
     * districts, yields mCityList[i] of size 2 and mDistrictList[i][1] of size 3.
     */
    private fun initAreaData() {
        launch {
            // Skips the request once data has been parsed.
            if (mInitData) {
                return@launch
            }
            subscribeLoading {
                UserCenterApi.getArea()
            }.apply {
                if (isSuccess()) {
                    result?.item?.run {
                        provinces?.forEach { (numeric, value) ->
                            val tmpCityList = mutableListOf<String>()
                            val tmpDistrictList = mutableListOf<MutableList<String>>()
                            val tmpCityModelList = mutableListOf<AddressMapModel>()
                            val tmpDistrictModelList = mutableListOf<MutableList<AddressMapModel>>()
                            // the cities map is keyed by parent id: provinces map to cities, cities to districts
                            cities?.get(numeric)?.forEach { (cityNumeric, cityValue) ->
                                val cityD = cityValue.name.orEmpty()
                                // Each city's district list is appended in the same iteration, so
                                // tmpDistrictList[j] belongs to tmpCityList[j]. A city with no
                                // entry in the map gets an empty list.
                                tmpCityList.add(cityD)
                                tmpCityModelList.add(AddressMapModel(cityNumeric, cityD))
                                val tmpList = mutableListOf<String>()
                                val tmpModelList = mutableListOf<AddressMapModel>()
                                cities?.get(cityNumeric)?.forEach { (regionNumeric, regionValue) ->
                                    val regionD = regionValue.name.orEmpty()
                                    tmpList.add(regionD)
                                    tmpModelList.add(
                                        AddressMapModel(
                                            regionNumeric,
                                            regionD
                                        )
                                    )
                                }
                                tmpDistrictList.add(tmpList)
                                tmpDistrictModelList.add(tmpModelList)
                            }
                            // The province is appended to all six lists together to keep the
                            // indexes aligned. A province with no cities still gets empty inner
                            // lists.
                            mProvincesList.add(value)
                            mProvincesModelList.add(AddressMapModel(numeric, value))
                            mCityList.add(tmpCityList)
                            mCityModelList.add(tmpCityModelList)
                            mDistrictList.add(tmpDistrictList)
                            mDistrictModelList.add(tmpDistrictModelList)
                        }
                        // Set only after the whole loop has run; the call that follows then opens
                        // the picker.
                        mInitData = true
                        showAreaDialog()
                    }
                } else {
                    ToastUtil.showMessage(msg)
                }
            }
        }
    }

    /**
     * Sends free text to resolveAddress and overwrites name, phone, region and detail with the
     * parsed values. id and isDefault are untouched, so an edit stays an edit. Missing parts
     * become empty, and pcdStr joins province, city and district; for example, "A", a null city
     * and "C" give "AC".
     */
    override fun stringResolution(address: String) {
        launch {
            subscribeLoading {
                UserCenterApi.resolveAddress(address)
            }.apply {
                if (isSuccess()) {
                    val model = result?.item?.address
                    mAddressDetailsBean.name = model?.name.orEmpty()
                    mAddressDetailsBean.phone = model?.phone.orEmpty()
                    mAddressDetailsBean.pcdStr = model?.province.orEmpty() + model?.city.orEmpty() + model?.district.orEmpty()
                    mAddressDetailsBean.address = model?.address.orEmpty()
                    mAddressDetailsBean.provId = model?.provId.orEmpty()
                    mAddressDetailsBean.cityId = model?.cityId.orEmpty()
                    mAddressDetailsBean.districtId = model?.districtId.orEmpty()
                    updateAgentCell()
                } else {
                    ToastUtil.showMessage(msg)
                }
            }
        }
    }

    /**
     * Creates the cell with this agent as its listener.
     */
    override fun initCellInterface(): AddressEditCell {
        return AddressEditCell(getContext(), this)
    }
}
