/*
 * Parcelable response combining a nullable brand activity list, which defaults to empty, with
 * optional aggregate info, which defaults to null.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class IndexActivityAggregateListResponse(
    val activityList: List<BrandActivityModel>? = emptyList()//活动列表
    , val aggregateInfo: AggregateInfo? = null // 界面响应数据
) : Parcelable
