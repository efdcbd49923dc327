package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 描述： 地址明细
 */
@Parcelize
data class AddressDetailsModel(
        val address: String? = "",
        val cityId: String? = "",
        val districtId: String? = "",
        val id: String? = "",
        val isDefault: String? = "",
        val name: String? = "",
        val pcdStr: String? = "",
        val phone: String? = "",
        val provId: String? = "",
        val type: String? = ""
) : Parcelable
