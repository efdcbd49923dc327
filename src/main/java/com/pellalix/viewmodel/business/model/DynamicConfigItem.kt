/*
 * Describes one parcelable configuration entry; every field is nullable but defaults to a non-null
 * value, so DynamicConfigItem() needs no arguments.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DynamicConfigItem(
    val app_fun_switch: DynamicConfigAppFunSwitch? = DynamicConfigAppFunSwitch(),
    val login_flag: Int? = 0,
    val switchOldActivityDetails: String? = "0",
    val url_list: DynamicConfigUrlList? = DynamicConfigUrlList()
) : Parcelable
