/*
 * Carries one coupon's fields as nullable strings that each default to an empty string, with
 * status kept as text; unlike CouponModel, nothing here is parsed or combined.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CouponInfo (
    /**
     * 剩余金额
     */
    val amount: String? = "",

    /**
     * 机器名
     */
    val brandNames: String? = "",

    /**
     * 优惠券获取id
     */
    val couponId: String? = "",

    /**
     * 代领多少张券
     */
    val couponNum: String? = "",

    /**
     * 有效结束时间
     */
    val effectiveEndTime: String? = "",

    /**
     * 有效开始时间
     */
    val effectiveStartTime: String? = "",

    /**
     * 左侧标题
     */
    val leftTitle: String? = "",

    /**
     *  每个企业领取的限制 一张优惠劵要拆分成多少个
     */
    val perLimitNum: String? = "",

    /**
     * 0：未领取 1:已领取  2:已失效
     */
    val status: String? = "",

    /**
     * 顶部标题
     */
    val topTitle: String? = "",

    /**
     * 总金额
     */
    val totalAmount: String? = "",

    /**
     *  totalAmount 备注
     */
    val totalAmountRemark: String? = "") : Parcelable
