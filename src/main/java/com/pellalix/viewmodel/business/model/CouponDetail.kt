/*
 * Parcelable detail record for one activity coupon, covering its usage window, limit count, status
 * and display titles, with every field a nullable string defaulting to empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Times and counts stay strings, so callers must parse them before comparing or counting.
 */
@Parcelize
data class CouponDetail(
    val activityId: String? = "",
    val amount: String? = "",
    val brandNames: String? = "",
    val couponId: String? = "", //活动券id
    val couponNum: String? = "",
    val effectiveEndTime: String? = "", // 使用结束时间
    val effectiveStartTime: String? = "", // 使用开始时间
    val leftTitle: String? = "", // 满减提示
    val perLimitNum: String? = "", // 限购次数
    val status: String? = "", // 券资源状态
    val topTitle: String? = "", // 标题
    val totalAmount: String? = "", // 满减提示
    val totalAmountRemark: String? = "" // 满减提示更多
) : Parcelable
