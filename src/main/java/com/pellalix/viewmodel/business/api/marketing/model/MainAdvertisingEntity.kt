package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * 功能:首页banner数据实体
 */
@Keep
@Parcelize
data class MainAdvertisingEntity(
    val banners: List<MainBannerEntity>? = emptyList()
) : Parcelable
