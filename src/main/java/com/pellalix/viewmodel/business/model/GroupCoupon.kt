/*
 * Carries one coupon's amounts, ids, validity times and labels, all as strings, so it can be
 * passed as a Parcelable.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to an empty string, but only isSelect rejects null.
 */
@Parcelize
data class GroupCoupon(
        val name: String? = "",
        val type: String? = "",
        val amount: String? = "",
        val totalAmount: String? = "",
        val fixRatio: String? = "",
        val couponInstanceId: String? = "",
        val couponId: String? = "",
        val effectiveStartTime: String? = "",
        val effectiveEndTime: String? = "",
        val topTitle: String? = "",
        val brandNames: String? = "",
        val isSelect: String = ""//标记是否已经被选择了
):Parcelable
