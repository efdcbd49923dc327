/*
 * Carries one activity's tags, countdown, brand, promotion, categories, bulletins and product
 * count as a single Parcelable value.
 */
package com.pellalix.viewmodel.business.api.product.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.pellalix.viewmodel.business.api.marketing.model.RichTagModel

import kotlinx.android.parcel.Parcelize

/**
 * The list fields default to empty but are nullable, so readers must still handle null;
 * topTagsCharSequence is the only var and has no default.
 */
@Keep
@Parcelize
data class ActivityDetailsModel(
    val activityId: String, // 专场id
    val isPreview: Boolean, // 是否预览
    val topTags: List<RichTagModel>? = emptyList(), // 专场中部标签
    var topTagsCharSequence: CharSequence,
    val activityTags: List<String>? = emptyList(), //	专场顶部标签
    val countDown: Long, // 结束倒计时
    val brandLogo: String, // 品牌logo
    val brandName: String, // 品牌名称
    val promotionInfo: PromotionInfoModel? = null, // 优惠信息
    val categoryList: List<CategoryModel>? = emptyList(), //品类列表
    val bulletins: List<BulletinModel>? = emptyList(), // 公告列表
    val productNum: String, // 该专场商品数量
) :
    Parcelable
