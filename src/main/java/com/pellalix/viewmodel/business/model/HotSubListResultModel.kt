/*
 * Parcelable result pairing hot-sale sub-tab entries with their background banner URL.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotSubListResultModel(
    val subList: List<HotSubListModel>? = emptyList(),
    val bannerUrl: String? = ""// 热卖坑位的背景
) : Parcelable
