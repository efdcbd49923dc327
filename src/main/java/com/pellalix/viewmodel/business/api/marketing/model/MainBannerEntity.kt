package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * 功能:首页banner数据实体
 */
@Keep
@Parcelize
data class MainBannerEntity(
    val bgUrl: String? = "",                 // 背景图url
    val list: List<ActivityEntity>? = emptyList(),// 活动数据
    val route: String? = ""             // 跳转链接
) : Parcelable
