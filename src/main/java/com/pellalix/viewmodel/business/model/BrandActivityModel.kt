/*
 * Converts a parcelable brand-activity record, whose fields mostly arrive as nullable strings,
 * into a VMBrandActivity for display. toVMBrandActivity copies fields with empty-string or zero
 * fallbacks, builds a coupon caption, picks a brand style, maps each product to a VMBrandGoods and
 * assembles an ordered tag list. The isIndex flag switches several tags between text tags (type 0)
 * and drawable tags (type 1), and drops the 首发 tag entirely.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import app.cart.api.StatusChecks.isKindOne
import app.cart.api.StatusChecks.isLevelOne
import app.cart.api.StatusChecks.isModeOne
import app.cart.api.StatusChecks.isOne
import app.cart.api.StatusChecks.isOneOrTwo
import app.cart.api.StatusChecks.isStateOne
import app.cart.api.StatusChecks.isThreeOrFour
import app.cart.api.StatusChecks.isTypeOne
import com.pellalix.viewmodel.R
import kotlinx.android.parcel.Parcelize

/**
 * 品牌活动
 */
@Parcelize
data class BrandActivityModel(
    // 活动背景图
    val activityBackgrounUrl: String? = "",
    // 活动id
    val activityId: String? = "",
    // 活动推荐
    val activityIsRecommend: String? = "",
    // 活动类型
    val activityType: String? = "",
    // 品牌图片
    val brandLogoUrl: String? = "",
    // 品牌名字
    val brandName: String? = "",
    // 品牌标签
    val brandTag: List<BrandTagModel>? = emptyList(),
    // 优惠券信息
    val couponInfo: CouponInfoModel? = CouponInfoModel(),
    // 活动结束时间
    val endTime: String? = "",
    // 爆款
    val hotSale: String? = "",
    // 佣金类型
    val commissionType: String? = "",
    // 是否是海淘
    val isHaitao: String? = "",
    // 净兑低至
    val lowDiscountRatio: String? = "",
    // 品牌唯一id
    val merchantBrandId: String? = "",
    // 商品列表
    val productList: List<ProductModel>? = emptyList(),
    // 商品数量
    val productNum: String? = "",
    // 分享图片获取地址列表
    val shareBrandFourImageArr: List<String>? = emptyList(),
    // 分享描述
    val shareDesc: String? = "",
    // 分享图片链接
    val shareImgUrl: String? = "",
    // 分享标题
    val shareTitle: String? = "",
    // 活动开始时间
    val startTime: String? = "",
    // 标签列表
    val tagList: List<TagModel>? = emptyList(),
    // 品牌id
    var brandId: String? = "",
    // 显示专辑不适用
    var isShowExcluded: String? = "0",
    // 不适用
    var isExcluded: String? = "0",
    // 是否首发
    var isShouFa: String? = "0",
    // 是否唯品
    var isVp: String? = "0",
    // 打标显示隐藏
    var showMarking: String? = "0",
    // 打标标签
    var marking: VMMarking? = null,
    // 是否预售
    val isPre: String? = "",
    // 营销标签
    val marketingTag: String? = ""
) : Parcelable {


    /**
     * Builds a fresh VMBrandActivity on each call and does not change the record. Passing isIndex
     * as true gives text tags where a flag has one, and false gives icon tags.
     */
    fun toVMBrandActivity(isIndex: Boolean = false): VMBrandActivity {
        val activity = VMBrandActivity()
        activity.activityId = activityId ?: ""
        activity.brandLog = brandLogoUrl ?: ""
        activity.brandName = brandName ?: ""
        // The coupon caption is set only when fullAmount and amount are both non-empty, so "100"
        // and "20" give "100减20". Otherwise coupon keeps whatever VMBrandActivity starts with.
        couponInfo?.let {
            val fullAmount = it.fullAmount
            val amount = it.amount
            if (!fullAmount.isNullOrEmpty() && !amount.isNullOrEmpty()) {
                activity.coupon = fullAmount + "减" + amount
            }
        }
        // 按佣金类型、推荐和爆款依次决定品牌样式
        when {
            // The first matching branch wins, so the commission-type checks take priority over the
            // recommend and hot-sale checks. If no branch matches, brandStyle keeps its initial
            // value.
            isOneOrTwo(commissionType) -> activity.brandStyle = 3
            isThreeOrFour(commissionType) -> activity.brandStyle = 4
            // 推荐活动
            isTypeOne(activityIsRecommend) -> activity.brandStyle = 1
            // 爆款
            isOne(hotSale) -> activity.brandStyle = 2
        }

        val list = ArrayList<VMBrandGoods>()
        // The activity id is copied into every VMBrandGoods, so each item carries the id of its
        // parent activity.
        val id = activityId ?: ""
        this.productList?.forEach {
            val goodsId = it.goodsId ?: ""
            val goodsimg = it.goodsimg ?: ""
            val price = it.price ?: ""
            val goodsOriginPirce = it.goodsOriginPirce ?: ""
            val commissionAmount = it.commissionAmount ?: ""
            val savePrice = it.savePrice ?: ""
            val s = it.doubleCommissionAmount ?: ""
            // Inside forEach, this still refers to the model, so every product gets the activity's
            // commissionType, or "0" when it is null.
            val commissionType = this.commissionType ?: "0"
            // Arguments are positional, so their order must match the VMBrandGoods constructor:
            // doubleCommissionAmount comes before commissionType, and savePrice comes last.
            val vm = VMBrandGoods(id, goodsId, goodsimg, price, goodsOriginPirce, commissionAmount, s, commissionType, savePrice)
            list.add(vm)
        }
        activity.goodsList = list
        // Tag order follows the order of these blocks: 唯品, 首发, 国际, the marking tag, brand tags,
        // tagList entries, then the product count. Type 0 entries carry text and type 1 entries
        // carry a drawable resource id.
        val flagList = ArrayList<VMActivityTag>()
        if (isLevelOne(isVp)) {
            if (isIndex) {
                flagList.add(VMActivityTag(type = 0, resource = "唯品"))
            } else {
                flagList.add(VMActivityTag(type = 1, resource = R.drawable.icon_activity_wpzg))
            }
        }
        // The 首发 tag has no text form, so it is left out of the index layout.
        if (isModeOne(isShouFa) && !isIndex) {
            flagList.add(VMActivityTag(type = 1, resource = R.drawable.icon_activity_sf))
        }
        if (isStateOne(isHaitao)) {
            if (isIndex) {
                flagList.add(VMActivityTag(type = 0, resource = "国际"))
            } else {
                flagList.add(VMActivityTag(type = 1, resource = R.drawable.icon_activity_gj))
            }
        }

        if (isKindOne(showMarking)) {
            // A missing or non-numeric marking type becomes -1 and adds no tag. Type 1 adds 不打烊,
            // and types 2 and 3 both add 预售.
            val type = this.marking?.type?.toIntOrNull() ?: -1
            if (1 == type) {
                if (isIndex) {
                    flagList.add(VMActivityTag(type = 0, resource = "不打烊"))
                } else {
                    flagList.add(VMActivityTag(type = 1, resource = R.drawable.icon_activity_bdy))
                }
            } else if (2 == type || 3 == type) {
                if (isIndex) {
                    flagList.add(VMActivityTag(type = 0, resource = "预售"))
                } else {
                    flagList.add(VMActivityTag(type = 1, resource = R.drawable.icon_activity_ys))
                }
            }
        }
        brandTag?.forEach {
            // Brand tag types other than "4", "5" and "6" add nothing.
            when (it.type) {
                "4" -> {
                    flagList.add(VMActivityTag(type = 0, resource = "国际大牌"))
                }
                "5" -> {
                    flagList.add(VMActivityTag(type = 0, resource = "专柜大牌"))
                }
                "6" -> {
                    flagList.add(VMActivityTag(type = 0, resource = "线上大牌"))
                }
            }
        }
        tagList?.forEach {
            // A tag with no name still appears, shown as "--".
            val text = it.tagName ?: "--"
            flagList.add(VMActivityTag(type = 0, resource = text))
        }
        val num = productNum ?: "-"
        // The count tag is always added last, so a productNum of "12" gives "12款" and a null count
        // gives "-款".
        flagList.add(VMActivityTag(type = 0, resource = "${num}款"))

        activity.tagList = flagList
        // A time that is null or not numeric becomes 0; for example, the default "" gives 0.
        activity.startTime = startTime?.toLongOrNull() ?: 0
        activity.endTime = endTime?.toLongOrNull() ?: 0
        activity.activityType = activityType ?: ""
        activity.brandId = brandId ?: ""
        // The same fallback applies here: a non-numeric flag such as "" becomes 0 instead of
        // throwing.
        activity.isShowExcluded = isShowExcluded?.toIntOrNull() ?: 0
        activity.isExcluded = isExcluded?.toIntOrNull() ?: 0
        // showMarking and marking pass through unconverted, unlike the other flag fields, which
        // become Ints.
        activity.showMarking = showMarking
        activity.marking = this.marking
        activity.isVp = isVp?.toIntOrNull() ?: 0
        activity.isShouFa = isShouFa?.toIntOrNull() ?: 0
        activity.marketingTag = marketingTag ?: ""
        return activity
    }

}
