package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel read/write code from this constructor, so every property below is
 * carried when the model is passed between Android components. The var flags unfold and
 * isShowLongAgo hold UI state and are parcelled too. Most flags are strings, not booleans, so
 * callers compare codes such as isPreSale "0", "1" or "2" and must handle null.
 */
@Parcelize
data class BrandWallModel(
    val activityAggregateId: String? = null,//品牌聚合距离id
    val activityId: String? = null,//活动id
    val activityType: String? = null,//活动类型(实时/预售)
    val aggregate: String? = null,//是否为品牌聚合
    val aggregateList: List<BrandWallAggregate>? = null,//品牌聚合层级模块
    val brandId: String? = null,//品牌id
    val brandName: String? = null,//品牌名字
    val categoryName: String? = null,//品类
    val couponInfo: BrandWallCouponInfo? = null,//优惠券信息
    val endTime: String? = null,//活动结束时间
    /** 0:不是有热销榜   1:有热销榜 */
    val hotSale: String? = null,
    val commissionType: String? = null,//是否是净佣，
    val isPreSale: String? = null,//是否是预售活动 0:暂无活动 1:暂无预售活动 2:有预售活动
    val isRecommend: String? = null,//是否是平台推荐活动  5星
    val logoUrl: String? = null,//品牌logo图片地址
    val merchantBrandId: String? = null,//商家品牌id
    val name: String? = null,//品牌名称
    val productNum: String? = null,//商品数量
    val startTime: String? = null,//活动开始时间（1574630400000）
    val subTitle: String? = null,//品牌外文名称（LECOCQSPORTIF）
    val tagList: MutableList<String>? = null,//促销标签
    val todayNew: String? = null,//当日更新
    val segmentTitle: String? = null, //哪个分类下的品牌
    val isExcluded: String? = null, //品牌黑名单
    val brandTag: BrandTagModel? = null, //集团、品牌标签
    var isShowLongAgo: Boolean = false, //是否展示预售品牌长期有效
    var unfold: Boolean = false, //第一层是否展开
    var isVp: String? = "", //是否VIP
    var isHaitao: String? = "", //是否是admin海淘
    var isShouFa: String? = "", //是否是admin首发
    val marketingTag: String? = ""
) : Parcelable
