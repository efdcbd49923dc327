package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 获取设备所有的优惠券信息
 * @param amount 门槛价格
 * @param fullAmount 显示优惠券图标的最小价格。fullamount=0 表示无门槛优惠券
 */
@Parcelize
data class CouponInfoModel(
    val amount: String? = "",
    val fullAmount: String? = ""
) :Parcelable
