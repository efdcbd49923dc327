package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * 品牌信息,在品牌数据提供
 */
@Keep
@Parcelize
data class BrandInfoEntity(
    val activityInfo: ActivityInfoEntity? = ActivityInfoEntity(),
    val associat: String? = "",
    val brandName: String? = "",
    val contentList: List<ContentEntity>? = emptyList(),
    val imageUrl: String? = "",
    val productInfo: ProductInfoEntity? = ProductInfoEntity(),
    val startTime: String? = "",
    val choose: Boolean? = false,
    var itemViewType: Int = 0
) : Parcelable
