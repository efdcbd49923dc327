/*
 * Holds the details of one activity (brand, timing, coupons, welfare items, tags and sharing text)
 * in a Parcelable data class so Android components can pass it to each other. Every property is
 * nullable with a default, so a field left out is an empty string, an empty list, zero or null.
 * Only showMarking and marking are var and can change after construction.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so each nested type (Service,
 * VMMarking and the list element types) must be one Parcelize supports, such as a Parcelable.
 */
@Parcelize
data class ActivityDetailRepsonse(
    val activityStatus: String? = "",// 活动状态
    val activityTitleDesc: String? = "",//活动进度描述
    val backgrounUrl: String? = "",
    val brandId: String? = "",
    val brandLogo: String? = "",
    val brandName: String? = "",
    val couponList: List<CouponSimpleInfo>? = listOf(),
    val deliverInstructions: String? = "", //发货描述
    val description: String? = "",
    val endTime: String? = "",
    val fullReduceDesc: List<String>? = listOf(),
    val newServiceTag: List<String>? = listOf(), //活动标签我信息-售后分类标签
    val fullReduceName: String? = "",
    val introduce: String? = "", //活动介绍
    val isConferenceActivity: Int? = 0, //是否是会展活动（1会展活动，0普通活动）
    val commissionType: String? = "",//佣金类型(PERCENTAGE(“比例"：1~100), QUOTA(指定额度))(多个用,分隔，用于列表显示）
    val isHaitao: String? = "", //标签增加海淘，格式1,0；（1：海淘 0：非海淘）
    val lowDiscountRatio: String? = "",
    val name: String? = "",
    val productNum: String? = "",
    val service: Service? = null,
    val shareDesc: String? = "",
    val shareImgUrl: String? = "",
    val limitedWelfare: String? = "",
    val shareTitle: String? = "",
    val startTime: String? = "",
    val sysCategoryTag: String? = "",
    val tagName: List<TagName>? = listOf(),
    val welfareList: List<WelfareListModel>? = listOf(),
    val merchantId: String? = "",
    var showMarking: String? = "0",
    var marking: VMMarking? = null,
    val shareFullReduce: String? = "",
    val isPre: String? = "", //是否有预约活动
    val marketingTag: String? = "", //会展服务认证展示
) : Parcelable
