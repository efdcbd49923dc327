package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *  Description:sku
 */
@Parcelize
data class ProductSku(
    /**
     * 是否7天退换
     */
    val isSevenDay: String? = "",
    /**
     * 划线价
     */
    val markedPrice: String? = "",
    /**
     * 每个用户购买的份数
     */
    val buyMaxNum: String? = "",
    /**
     * 活动开始时间
     */
    val startTime: String? = "",
    /**
     * 颜色
     */
    val color: String? = "",
    /**
     * 商品id
     */
    val productId: String? = "",
    /**
     * 商品skuid
     */
    val productSkuId: String? = "",
    /**
     * 商品名称
     */
    val productName: String? = "",
    /**
     * 商品属性值
     */
    val productAttrValues: String? = "",
    /**
     * 价格
     */
    val price: String? = "",
    /**
     * 图片地址
     */
    val imageThumUrl: String? = "",
    /**
     * 商品款号
     */
    val artNo: String? = "",
    val newPrice: String? = "",
    val boNo: String? = "",
    val isHaitao: String? = "",
    /**
     * 佣金
     */
    val commissionAmount: String? = "",
    val buyNum: String? = "",
    val activityId: String? = "",
    val addPrice: String? = "",
    val orgBuyPrice: String? = "",
    val surplusStatus: String? = "",
    val realPrice: String? = "",
    val deliverPrice: String? = "",
    val freightInsurance: List<String>? = emptyList()
):Parcelable
