/*
 * Parcelable pair of the transNo and payArgs strings, both defaulting to empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayOrderGroupResponse(
    val transNo:String? = "",
    val payArgs: String? = ""
):Parcelable
