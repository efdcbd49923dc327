/*
 * Holds a product's detail data, mostly as nullable strings and lists, and derives a few yes/no
 * flags from it. isItemCanPlus relies on isSelKill, which reads seckill, isWph and the seckill's
 * surplusNum, while isItemDiscount reads only hasSingleCoupon. Flag strings are parsed to
 * integers, and a missing or non-numeric value counts as 0.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import app.cart.api.isLevelOne
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductDetailModel(
    val materialQuality: String? = null,
    val priceOrg: String? = null,
    val thirdDescription: List<DetailListItem?>? = null,
    //满赠名称
    val fullReduceName:String? = null,
    //满赠内容
    val fullReduceDesc: List<String?>? = null,

    val artNo: String? = null,
    val productName: String? = null,
    //预告
    val isForeshow: String? = null,
    val province: String? = null,
    val price: String? = null,
    val colorSize: String? = null,
    val serviceTag: ServiceTag? = null,
    val hotBrandLogo: String? = null,
    val activityProductId: String? = null,
    val brandRecommend: List<BrandRecommendItem>? = null,
    val shareProductName: String? = null,
    val markedPrice: String? = null,
    val commissionPriceOrg: String? = null,
    val discountRatio: String? = null,
    val brandName: String? = null,
    val productId: String? = null,
    val doubleCommissionAmount: String? = null,
    val videoMaterial: String? = null,
    val logoUrl: String? = null,
    val colorList: ColorList? = null,
    val name: String? = null,
    val detailList: List<DetailListItem?>? = null,
    val thirdDescriptionV2: List<ThirdDetail?>? = null,
    val commissionAmount: String? = null,
    val commissionType: String? = null,
    val imgMaterial: String? = null,
    val city: String? = null,
    var sizeList: List<SizeListItem>? = null,
    val description: String? = null,
    val isSevenDay: String? = null,
    val activityProductStatus: String? = null,
    val imageUrlArray: List<String?>? = null,
    val imageUrl: String? = "",
    val materialDescriptionV2: String? = null,
    val isWph: String? = null,
    val activityTitleDesc: String? = null,
    val startTime: String? = null,
    val totalSurplusNum: String? = null,
    val isPreSale: String? = null,
    var saleStatus: String? = null,
    val productNum: String? = null,
    val deliverInstructions: String? = null,
    val materialDescription: String? = null,
    val lowDiscountRatio: String? = null,
    val isHaitao: String? = null,
    val videoImageUrl: String? = null,
    val newDetailList: List<NewDetailListItem>? = null,
    val shareTitle: String? = null,
    val preEndTime: String? = null,
    val hotBrandName: String? = null,
    val endTime: String? = null,
    val couponList:  List<CouponSimpleInfo>?=listOf(),
    val savePrice: String? = "",
    // 规格分享文案
    val shareSize: String? = "",
    // 颜色分享文案
    val shareColor : String?="",
    val isPre:String?="",
    // 限时福利ID
    val limitedWelfare : String? = "",
    val seckill : SecKillModel? = null,
    // 是否允许加购
    val canPlus : String? = "1",
    // 发货地址
    val deliverAddresses :List<String>? = listOf(),
    val itemTagList:List<String>? = listOf(),
    // 是否显示营销标签
    var showMarking:String? = "0",
    // 营销标签
    var marking : VMMarking? = null,
    var platformMerchantsId : String? = "",
    // 特色
    var features : ProductFeature? = null,
    var productPre:String? = null,
    // 是否使用满券价
    var hasSingleCoupon:String? = null,
    // 满券价
    var singleCouponPrice:String? = null,

    val marketingTag:String?=""

    ): Parcelable{

    // Adding is allowed exactly when the item is not a seckill item; the canPlus field is not read
    // here.
    fun isItemCanPlus() : Boolean{
        return !isSelKill()
    }

    // Only the string "1" yields true; null, "0", "2" or "abc" all become something other than 1
    // and yield false.
    fun isItemDiscount() : Boolean{
        return hasSingleCoupon.let {
            it?.toIntOrNull()?:0
        } == 1
    }

    /**
     * 判断， 是否是 秒杀
     */
    fun isSelKill() : Boolean{
        // A null seckill means not a seckill item, whatever isWph says; past this check seckill is
        // smart-cast to non-null.
        if( seckill == null ) return false

        // When isWph passes isLevelOne, the item counts as seckill without checking remaining
        // stock.
        if ( isWph.isLevelOne() ) return true

        // Otherwise stock decides: surplusNum "5" returns true, while "0", null or "x" parse to 0
        // and fall through.
        if( seckill.surplusNum.let {
            it?.toIntOrNull() ?: 0
            }  > 0 ) return true

        // Reached when seckill exists but neither the isWph check nor positive stock applies.
        return false
    }


}
