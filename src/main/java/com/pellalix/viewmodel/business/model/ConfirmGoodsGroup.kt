package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @param activityId 营销活动id
 * @param activityType 营销活动类型
 * @param brandName 品牌名
 * @param couponGroupId 优惠券（包）id
 * @param deliverPrice 发货信息 概要描述
 * @param refundDeliverFee 运费金额
 * @param festivalFlag 活动标志
 * @param freightInsuranceFee 运费险金额
 * @param isHaveCoupon 是否有优惠券
 * @param isShowFreightInsurance 是否展示运费险
 * @param logoUrl 品牌logo
 * @param skuList 商品sku 集合
 * @param freightInsuranceBrand 刷新运费险类型
 * @param freightInsuranceForm 刷新运费类型
 */
@Parcelize
data class ConfirmGoodsGroup(
    val activityId: String? = "",
    val activityType: String? = "",
    val brandName: String? = "",
    val couponGroupId: String? = "",
    val deliverPrice: String? = "",
    val freightInsuranceFee: String? = "",
    val isHaveCoupon: String? = "",
    val isShowFreightInsurance: String? = "",
    val logoUrl: String? = "",
    val deliverInstructions: String? = "",
    val refundDeliverFee: String? = "",
    val festivalFlag: FestivalFlag? = null,
    val skuList: List<ProductSku>? = emptyList(),
    val freightInsuranceBrand: FreightInsuranceBrand? = null,
    val freightInsuranceForm: String? = "",
    val orderGroupKey: String? = "",
    val marketingTag: String? = ""
) : Parcelable
