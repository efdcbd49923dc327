/*
 * Holds one flash-sale item's id, stock counts, start and end times, price and description as
 * nullable strings, and can be passed in a Bundle.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only startTime is a var, so it can be reassigned after construction.
 */
@Parcelize
data class SecKillModel(
    val seckillId: String? = "",//秒杀Id
    val surplusNum: String? = "",//剩余数量
    val presetNum: String? = "",//预设数量
    var startTime: String? = "",//秒杀开始时间
    val endTime: String? = "",//秒杀结束时间
    val discountPrice: String? = "",//秒杀价格
    val desc: String? = "",//描述
) : Parcelable
