package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * des: 轮播图
 */
@Keep
@Parcelize
data class BannerItemEntity(
    val imageUrl: String? = "",
    val name: String? = "",
    val route: String? = ""
):Parcelable
