package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Description 首页热卖中的tab数据
 *
 */

@Parcelize
data class HotSubListModel(
    val subType: String? = "",//	子热卖类型
    val title: String? = "",//	子热卖类型文案
    val isPreHot: String? = ""//	是否特性热卖
) : Parcelable
