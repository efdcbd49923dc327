package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 描述： 用户地址信息
 */
@Parcelize
data class AddressItemModel(
        val address:String?="",
        val details: AddressDetailsModel?= AddressDetailsModel(),
        val isDefault:Int?=0,
        val name:String?="",
        val pcdArr: AddressPcdArrModel?= AddressPcdArrModel(),
        val pcdStr:String?="",
        val phoneMask:String?="",
        val type:String?=""
):Parcelable
