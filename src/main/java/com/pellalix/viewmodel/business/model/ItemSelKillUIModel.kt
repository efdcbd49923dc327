/*
 * Immutable Parcelable value holding an item's flash-sale display flags and texts.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * All defaults give no flash sale, no stock and empty texts.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class ItemSelKillUIModel(
    val isSelKill: Boolean = false,// 是否参加秒杀活动
    val hasStock: Boolean = false,// 秒杀库存是否足
    val topLeftText: String = "",// 顶部左侧文本
    val bottomText: String = ""// 底部文本
) : Parcelable
