package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 首页双佣活动数据
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class IndexDoubleCommissionResultModel(
    val bgImgUrl: String? = null,
    val bgPostUrl: String? = null,
    val list: List<IndexDoubleCommissionActivityListModel>? = null
) : Parcelable
