/*
 * Holds purchase line values as a Parcelable; unlike the response model, all nine fields are
 * required non-null Strings without defaults.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BuySkuInfo(
    val activityId: String,
    val addPrice: String,
    val buyNum: String,
    val freightInsurance: String,
    val productSkuId: String,
    val remark: String,
    val orderGroupKey: String,
    val freightInsuranceForm:String,
    val freightInsuranceFee:String
) : Parcelable
