/*
 * Parcelable coupon record with nullable string fields, nested inside
 * IndexDoubleCommissionActivityListModel so it travels in the same Parcel.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class IndexDoubleCommissionCouponModel (val activityId: String? = null,
                                                  val amount: String? = null,
                                                  val couponId: String? = null,
                                                  val fullAmount: String? = null): Parcelable
