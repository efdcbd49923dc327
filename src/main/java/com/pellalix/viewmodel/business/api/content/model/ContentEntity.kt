package com.pellalix.viewmodel.business.api.content.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * 品牌内容,在品牌数据提供
 */
@Keep
@Parcelize
data class ContentEntity(
    val activityId: String? = "",
    val content: String? = "",
    val productId: String? = "",
    val template: String? = "",
    val type: String? = "",
    val videoImage: String? = "",
    var posterImage: String = "",
    var selectStatus: Boolean = true,
) : Parcelable
