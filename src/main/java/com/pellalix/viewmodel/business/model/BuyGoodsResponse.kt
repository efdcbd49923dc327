/*
 * Holds purchase result values, every one a nullable String defaulting to empty, so the object can
 * be passed in a Parcel.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BuyGoodsResponse(
    val buyNum: String? = "",
    val isAutoGetCoupon: String? = "",
    val orderId: String? = "",
    val totalPrice: String? = "",
    val paymentAmount:String? = "",
    val transNo: String? = ""
) : Parcelable
