/*
 * Parcelable wrapper for one nullable result string that defaults to empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReceptCouponResponse(
    val result:String? = ""
):Parcelable
