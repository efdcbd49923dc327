/*
 * Parcelable holder for a freight-insurance purchase flag and its remark, both nullable strings
 * defaulting to empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FreightInsuranceBrand(
    val isBuyFreightInsurance: String? = "",
    val isBuyFreightInsuranceRemark: String? = "",
): Parcelable
