/*
 * Carries a pay-order reply as nullable string fields, each empty when omitted.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayOrderResponse(
    val args: String? = "",
    val argsData: String? = "",
    val payChannel: String? = "",
    val transNo: String? = "",
    val payArgs: String? = ""
) : Parcelable
