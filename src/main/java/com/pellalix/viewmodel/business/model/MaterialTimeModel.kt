/*
 * Parcelable time-slot record; every field is nullable and defaults to an empty string or zero, so
 * any field can be omitted.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MaterialTimeModel(
    val brandNumbers: String? = "",  // 当前品牌库房可用数量
    val id: String? = "",   // 时段ID
    val selected: Int? = 0,
    val startTime: String? = "",   // 开启日期
    val status: String? = ""   // 0-未开启 1-已开启
) : Parcelable {
}
