/*
 * Pairs a coupon group id with the GroupCoupon chosen from that group.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectedCoupon(
    val couponGroupId: String = "",
    val selected: GroupCoupon
) : Parcelable
