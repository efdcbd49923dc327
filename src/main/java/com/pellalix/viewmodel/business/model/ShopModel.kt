/*
 * Holds one shop goods record with nullable fields and defaults, and derives display models from
 * it. Two getters rebuild a coupon badge model and a flash-sale card model on every access.
 * toCommonGoodsModel flattens the record into the shared goods model, replacing nulls with empty
 * strings and passing the record itself along.
 */
package com.pellalix.viewmodel.business.model

import app.cart.api.isPositive
import app.cart.api.isPositiveDecimal

data class ShopModel (
    val activityId: String? = "",
    val artNo: String? = "",
    val backgroundurl: String? = "",
    val brandLogo: String? = "",
    val brandName: String? = "",
    val colorList: ColorList ? = ColorList(),
    val colorSize: String? = "",
    val commissionAmount: String? = "",
    val doubleCommissionAmount : String? = "",
    val commissionPriceOrg: String? = "",
    val detailList: List<DetailModel>? = emptyList(),
    val detailListNew: List<DetailModel>? = emptyList(),
    val discount: String? = "",
    val discountRatio: String? = "",
    val endTime: String? = "",
    val goodsName: String? = "",
    val goodsOrgiinPrice: String? = "",
    val goodsPrice: String? = "",
    val imageUrl: String? = "",
    val imageUrlArray: List<String>? = emptyList(),
    val imgMaterial: String? = "",
    val commissionType: String? = "0",

    val isHaitao: String? = "0",
    val isPreSale: String? = "0",
    val lowDiscountRatio: String? = "",
    val markedPrice: String? = "",
    val materialQuality: String? = "",
    val name: String? = "",
    val price: String? = "",
    val priceOrg: Any? = Any(),
    val productId: String? = "",
    val productNum: Int? = 0,
    val shareTitle: String? = "",
    val sizeList: List<SizeModel>? = emptyList(),
    val startTime: String? = "",
    val status: Int? = 0,
    val totalSurplusNum: String? = "",
    val seckillInfo: SecKillInfoModel? = null,//秒杀信息
    val canPlus: String? = "0",
    val savePrice : String? = "",
    val shareColor : String? = "",
    val shareSize : String? = "",
    val shareProductName : String? = "",
        //平台id
    val platformMerchantsId: String? = "",
        val couponAfterPrice:String? = "",
        val singleCouponAmount:String? = "",
        ){
    val itemDiscountModel: ItemDiscountModel get() {
        // A null amount still yields the text "元券" with no number in front.
        val show = singleCouponAmount.isPositiveDecimal()
        val getTextOne = "${singleCouponAmount?:""}元券"
        val getTextTwo  = couponAfterPrice
        return ItemDiscountModel(show,getTextOne,getTextTwo)
    }
    val selKillModel: ItemSelKillUIModel get() {
        // The card shows whenever stock is non-null, even if it is not a number. Buying needs
        // stock to parse above zero, so "3" allows it, while "0" or "abc" does not.
        var isShowCard = seckillInfo?.stock != null
        var canBuy  = (seckillInfo?.stock?.toIntOrNull()?:0) > 0
        // Missing flash-sale fields show as "--", as in "限量\n--件".
        var quText =  "限量\n${seckillInfo?.productNum?:"--"}件"
        var priText = "限时直降¥${seckillInfo?.discount?:"--"}"
        return ItemSelKillUIModel(isShowCard,canBuy,quText,priText)
    }
    //将一个数据转化为公用类
    fun toCommonGoodsModel():CommonGoodsModel{
        val goodsId = activityId ?: ""
        val goodsWareId = productId ?: ""
        // imageUrl may hold comma-separated URLs and only the first is kept. For example,
        // "a.jpg,b.jpg" gives "a.jpg".
        val goodsImg = imageUrl?.split(",")?.firstOrNull() ?: ""
        val goodsDesPrice = goodsPrice ?: ""
        val goodsOldPrice = goodsOrgiinPrice ?: ""
        val goodsTitle = goodsName ?: ""
        val goodsRebate = commissionAmount ?: ""
        val goodsDoubleRebate = doubleCommissionAmount ?: ""
        val goodsTag = materialQuality ?: ""
        // Only a value that parses to 1 counts as overseas. Null or text such as "yes" gives
        // false.
        val isOverSees = (isHaitao?.toIntOrNull() ?: 0 )== 1
        // True when the remaining count parses above zero, so "5" gives true and null or "0" gives
        // false.
        val isTimeOver = (totalSurplusNum?.toIntOrNull() ?: 0) > 0
        val discountPrice = (discount ?: "") + "折"
        val isMaoUser = canPlus.isPositive()
        val goodsPlatformId = platformMerchantsId ?: ""
        // Arguments are positional, so their order must match the CommonGoodsModel constructor.
        // Note that goodsPlatformId comes before isMaoUser here.
        return CommonGoodsModel(goodsId,goodsWareId,goodsImg,goodsDesPrice,goodsOldPrice,goodsTitle,goodsRebate,goodsDoubleRebate,goodsTag,isOverSees,isTimeOver,discountPrice,goodsPlatformId,isMaoUser,this)
    }
}
