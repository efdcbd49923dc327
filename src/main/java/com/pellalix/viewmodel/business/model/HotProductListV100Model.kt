package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 热销商品
 */
@Parcelize
data class HotProductListV100Model(
    // > 活动id
    val activityId: String? = "",
    // > 活动开始时间
    val activityStartTime: String? = "",
    // > 滚动标识
    val boNo: String? = "",
    // > 商品佣金
    val commissionPrice: String? = "",
    // > 商品折扣
    val discount: String? = "",
    // > 折扣价
    val discountPrice: String? = "",
    // > 双倍佣金
    val doubleCommissionAmount: String? = "",
    // > 商品主图
    val imageUrl: List<String>? = emptyList(),
    // > 商品标价
    val markedPrice:String? = "",
    // > 商品名称
    val name: String?= "",
    // > 外部活动id
    val outActId: String? = "",
    // 价格
    val price: String? = "",
    // > 商品 id
    val productId: String? = "",
    // 销量
    val saleNum: String? = "",
    // > 副标题
    val subtitle: String? = "",
): Parcelable
