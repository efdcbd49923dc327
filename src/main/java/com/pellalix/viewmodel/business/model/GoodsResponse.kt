/*
 * Carries one goods entry as a parcelable value; string fields default to empty text or "0", and
 * skuList defaults to an empty list.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * isSelect is the only var, and as a data-class property it changes equals and hashCode when
 * toggled.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class GoodsResponse(
    /**
     * 活动id
     */
    val activityId: String?="",
    /**
     * 活动类型
     */
    val activityProdType: String?="",
    /**
     * 品牌
     */
    val brandName: String?="",
    val brandPreSale: String?="0",
    val endTime: String?="",
    val hasCoupon: String?="",
    /**
     * 是否抢祥
     */
    val isAdvance: String?="",
    val isHaitao: String?="0",
    /**
     * 是否预售
     */
    val isPreSale: String?="",
    val logoUrl: String?="",
    val preEndTime: String?="",
    val skuList: List<SkuResponse>?=emptyList(),
    val startTime: String?="",
    var isSelect:Boolean=false
): Parcelable
