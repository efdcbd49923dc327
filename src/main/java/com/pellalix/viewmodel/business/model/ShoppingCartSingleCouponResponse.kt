/*
 * Holds one coupon's amounts, thresholds, validity times and usage limits as nullable strings
 * defaulting to empty, and @Parcelize generates its Parcelable code so it can be passed in
 * bundles.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ShoppingCartSingleCouponResponse(
        val amount: String? = "",
        val couponId: String? = "",
        val couponNo: String? = "",
        val effectiveType: String? = "",
        val endTime: String? = "",
        val fullAmount: String? = "",
        val productId: String? = "",
        val scId: String? = "",
        val startTime: String? = "",
        val threshold: String? = "",
        val useEndTime: String? = "",
        val useOrderLimitNum: String? = "",
        val useProductLimitNum: String? = "",
        val useStartTime: String? = "",
        val userLimitNum: String? = ""
) : Parcelable {
}
