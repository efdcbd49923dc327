/*
 * Parcelable holder of order counts per status, each a nullable string defaulting to empty, not a
 * number.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInfoOrderNum(
    val afterSales:String?="",//已退货数量
    val deliver:String?="",//已收货数量
    val mark:String?="",//待评价数量
    val waitDeliver:String?="",//待发货数量
    val waitPay:String?="",//待支付
) :Parcelable
